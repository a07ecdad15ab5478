package com.valdatec.SaveTheFish.resources;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int appstore_icon_512_8_c=0x7f080085;
        public static final int fish_background=0x7f08010c;
        public static final int notificationicon=0x7f08019d;

    }
    public static final class id {
        private id() {}

        public static final int stf_icon=0x7f0a01c4;
        public static final int stf_text1=0x7f0a01c5;
        public static final int stf_text2=0x7f0a01c6;

    }
    public static final class layout {
        private layout() {}

        public static final int custom_layout=0x7f0d0025;

    }
    public static final class raw {
        private raw() {}

        public static final int water_splash=0x7f110001;

    }
    public static final class xml {
        private xml() {}

        public static final int network_security_config=0x7f150001;

    }
}
