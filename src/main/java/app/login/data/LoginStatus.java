package app.login.data;

/**
 * Status codes one through six; each value equals its name's suffix.
 */
public interface LoginStatus {

    int STATUS_1 = 0x01;

    int STATUS_2 = 0x02;

    int STATUS_3 = 0x03;

    int STATUS_4 = 0x04;

    int STATUS_5 = 0x05;

    int STATUS_6 = 0x06;

}
