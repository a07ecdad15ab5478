// Stand-in for the monitoring SDK's upload settings (outside code, not in this source).
package com.safedk.android.analytics.brandsafety;

public class ImageUploadConfig {
    /** The signed form fields of one upload. */
    public static class S3Params {
        private final String baseUrl, accessKeyId, date, acl, signature, policy, securityToken, encryption, metadata, storageClass;

        public S3Params(String baseUrl, String accessKeyId, String date, String acl, String signature, String policy,
                        String securityToken, String encryption, String metadata, String storageClass) {
            this.baseUrl = baseUrl;
            this.accessKeyId = accessKeyId;
            this.date = date;
            this.acl = acl;
            this.signature = signature;
            this.policy = policy;
            this.securityToken = securityToken;
            this.encryption = encryption;
            this.metadata = metadata;
            this.storageClass = storageClass;
        }

        public String getBaseUrl() { return baseUrl; }
        public String getAccessKeyId() { return accessKeyId; }
        public String getDate() { return date; }
        public String getAcl() { return acl; }
        public String getSignature() { return signature; }
        public String getPolicy() { return policy; }
        public String getSecurityToken() { return securityToken; }
        public String getEncryption() { return encryption; }
        public String getMetadata() { return metadata; }
        public String getStorageClass() { return storageClass; }

        @Override
        public String toString() {
            return "S3Params{" + baseUrl + ", " + accessKeyId + "}";
        }
    }
}
