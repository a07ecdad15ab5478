/*
 * Maps an integer response code to a status message string through a single switch, where each
 * listed code returns a string that decrypt_string.decrypt builds at call time from that case's
 * own int array. The method keeps no state of its own and reads nothing but its argument. Codes
 * that are not listed fall out of the switch to one shared fallback string, including zero,
 * negative numbers and the gaps inside each range.
 */
package com.ss.android.socialbase.downloader.sql;

import com.common.decrypt_string;

/**
 * HTTP 状态码对应的状态消息工具类
 */
public class StatusMessages {

    /**
     * 获取 HTTP 响应码的状态信息
     *
     * @param code 响应码
     * @return 响应码的状态消息
     */
    public static String getStatusMessage(int code) {
        // Each of the 57 cases returns directly, so no case falls through into the next one. The
        // cases run in ascending order from 100 to 600, grouped by their hundreds digit.
        switch (code) {
            // The 1xx group handles only 100, 101 and 102, so a call with 103 has no case and gets
            // the fallback at the end.
            case 100:
                // Every branch creates a new int array literal and decodes it with
                // decrypt_string.decrypt when it runs, so the message text is held in this class
                // only in encoded form.
                return decrypt_string.decrypt(new int[]{29680, 179, 159, 158, 132, 153, 158, 133, 149});
            case 101:
                return decrypt_string.decrypt(new int[]{19764, 103, 67, 93, 64, 87, 92, 93, 90, 83, 20, 100, 70, 91, 64, 91, 87, 91, 88, 71});
            case 102:
                return decrypt_string.decrypt(new int[]{31297, 17, 51, 46, 34, 36, 50, 50, 40, 47, 38});
            // The 2xx group runs without gaps from 200 to 207; a call with 208 or 226 matches no
            // case and returns the fallback string.
            case 200:
                // The result depends only on the int passed in, with no response body, headers or
                // other state consulted.
                return decrypt_string.decrypt(new int[]{23740, 243, 247});
            case 201:
                return decrypt_string.decrypt(new int[]{11480, 155, 170, 189, 185, 172, 189, 188});
            case 202:
                return decrypt_string.decrypt(new int[]{12204, 237, 207, 207, 201, 220, 216, 201, 200});
            case 203:
                return decrypt_string.decrypt(new int[]{16859, 149, 180, 181, 246, 154, 174, 175, 179, 180, 169, 178, 175, 186, 175, 178, 173, 190, 251, 146, 181, 189, 180, 169, 182, 186, 175, 178, 180, 181});
            case 204:
                return decrypt_string.decrypt(new int[]{3369, 103, 70, 9, 106, 70, 71, 93, 76, 71, 93});
            case 205:
                return decrypt_string.decrypt(new int[]{38135, 165, 146, 132, 146, 131, 215, 180, 152, 153, 131, 146, 153, 131});
            case 206:
                return decrypt_string.decrypt(new int[]{736, 176, 129, 146, 148, 137, 129, 140, 192, 163, 143, 142, 148, 133, 142, 148});
            case 207:
                return decrypt_string.decrypt(new int[]{4425, 4, 60, 37, 61, 32, 100, 26, 61, 40, 61, 60, 58});
            // The 3xx group covers 300 through 307; a call with 308 matches nothing and drops to
            // the fallback.
            case 300:
                return decrypt_string.decrypt(new int[]{45803, 166, 158, 135, 159, 130, 155, 135, 142, 203, 168, 131, 132, 130, 136, 142, 152});
            case 301:
                return decrypt_string.decrypt(new int[]{18068, 217, 251, 226, 241, 240, 180, 196, 241, 230, 249, 245, 250, 241, 250, 224, 248, 237});
            case 302:
                return decrypt_string.decrypt(new int[]{23197, 208, 242, 235, 248, 189, 201, 248, 240, 237, 242, 239, 252, 239, 244, 241, 228});
            case 303:
                return decrypt_string.decrypt(new int[]{38460, 111, 89, 89, 28, 115, 72, 84, 89, 78});
            case 304:
                return decrypt_string.decrypt(new int[]{39962, 84, 117, 110, 58, 87, 117, 126, 115, 124, 115, 127, 126});
            case 305:
                return decrypt_string.decrypt(new int[]{26470, 51, 21, 3, 70, 54, 20, 9, 30, 31});
            case 306:
                return decrypt_string.decrypt(new int[]{11679, 204, 232, 246, 235, 252, 247, 191, 207, 237, 240, 231, 230});
            case 307:
                return decrypt_string.decrypt(new int[]{5807, 251, 202, 194, 223, 192, 221, 206, 221, 214, 143, 253, 202, 203, 198, 221, 202, 204, 219});
            // The 4xx group is the largest: 400 through 418 with no gaps, then 421 to 426, then
            // 449 and 451 on their own.
            case 400:
                return decrypt_string.decrypt(new int[]{16771, 193, 226, 231, 163, 209, 230, 242, 246, 230, 240, 247});
            case 401:
                return decrypt_string.decrypt(new int[]{17189, 112, 75, 68, 80, 81, 77, 74, 87, 76, 95, 64, 65});
            case 402:
                return decrypt_string.decrypt(new int[]{3670, 6, 55, 47, 59, 51, 56, 34, 118, 4, 51, 39, 35, 63, 36, 51, 50});
            case 403:
                return decrypt_string.decrypt(new int[]{34200, 222, 247, 234, 250, 241, 252, 252, 253, 246});
            case 404:
                return decrypt_string.decrypt(new int[]{47177, 7, 38, 61, 105, 15, 38, 60, 39, 45});
            case 405:
                return decrypt_string.decrypt(new int[]{56095, 82, 122, 107, 119, 112, 123, 63, 81, 112, 107, 63, 94, 115, 115, 112, 104, 122, 123});
            case 406:
                return decrypt_string.decrypt(new int[]{11650, 204, 237, 246, 162, 195, 225, 225, 231, 242, 246, 227, 224, 238, 231});
            case 407:
                return decrypt_string.decrypt(new int[]{9078, 38, 4, 25, 14, 15, 86, 55, 3, 2, 30, 19, 24, 2, 31, 21, 23, 2, 31, 25, 24, 86, 36, 19, 7, 3, 31, 4, 19, 18});
            case 408:
                return decrypt_string.decrypt(new int[]{62298, 8, 63, 43, 47, 63, 41, 46, 122, 14, 51, 55, 63, 53, 47, 46});
            case 409:
                return decrypt_string.decrypt(new int[]{64746, 169, 133, 132, 140, 134, 131, 137, 158});
            case 410:
                return decrypt_string.decrypt(new int[]{15995, 60, 20, 21, 30});
            case 411:
                return decrypt_string.decrypt(new int[]{20701, 145, 184, 179, 186, 169, 181, 253, 143, 184, 172, 168, 180, 175, 184, 185});
            case 412:
                return decrypt_string.decrypt(new int[]{24565, 165, 135, 144, 150, 154, 155, 145, 156, 129, 156, 154, 155, 213, 179, 148, 156, 153, 144, 145});
            case 413:
                return decrypt_string.decrypt(new int[]{44420, 214, 225, 245, 241, 225, 247, 240, 164, 193, 234, 240, 237, 240, 253, 164, 208, 235, 235, 164, 200, 229, 246, 227, 225});
            case 414:
                return decrypt_string.decrypt(new int[]{21605, 55, 0, 20, 16, 0, 22, 17, 72, 48, 55, 44, 69, 49, 10, 10, 69, 41, 10, 11, 2});
            case 415:
                return decrypt_string.decrypt(new int[]{45139, 6, 61, 32, 38, 35, 35, 60, 33, 39, 54, 55, 115, 30, 54, 55, 58, 50, 115, 7, 42, 35, 54});
            case 416:
                return decrypt_string.decrypt(new int[]{51244, 126, 73, 93, 89, 73, 95, 88, 73, 72, 12, 126, 77, 66, 75, 73, 12, 98, 67, 88, 12, 127, 77, 88, 69, 95, 74, 69, 77, 78, 64, 73});
            case 417:
                return decrypt_string.decrypt(new int[]{5023, 218, 231, 239, 250, 252, 235, 254, 235, 246, 240, 241, 191, 217, 254, 246, 243, 250, 251});
            // 418 closes the unbroken run that began at 400, which is 19 codes in all.
            case 418:
                return decrypt_string.decrypt(new int[]{60835, 234, 132, 206, 131, 194, 131, 215, 198, 194, 211, 204, 215});
            // The jump from 418 to 421 means that 419 and 420 have no case and return the
            // fallback.
            case 421:
                return decrypt_string.decrypt(new int[]{45749, 225, 218, 218, 149, 248, 212, 219, 204, 149, 246, 218, 219, 219, 208, 214, 193, 220, 218, 219, 198});
            case 422:
                return decrypt_string.decrypt(new int[]{32034, 119, 76, 82, 80, 77, 65, 71, 81, 81, 67, 64, 78, 71, 2, 103, 76, 86, 75, 86, 91});
            case 423:
                return decrypt_string.decrypt(new int[]{61235, 127, 92, 80, 88, 86, 87});
            case 424:
                return decrypt_string.decrypt(new int[]{62683, 157, 186, 178, 183, 190, 191, 251, 159, 190, 171, 190, 181, 191, 190, 181, 184, 162});
            case 425:
                return decrypt_string.decrypt(new int[]{10355, 38, 29, 28, 1, 23, 22, 1, 22, 23, 83, 48, 28, 31, 31, 22, 16, 7, 26, 28, 29});
            case 426:
                return decrypt_string.decrypt(new int[]{60467, 102, 67, 84, 65, 82, 87, 86, 19, 97, 86, 66, 70, 90, 65, 86, 87});
            // 449 stands apart from its neighbours, so 427 through 448, and also 450, fall through
            // to the fallback.
            case 449:
                return decrypt_string.decrypt(new int[]{55431, 213, 226, 243, 245, 254, 167, 208, 238, 243, 239});
            // 451 is the last 4xx case; any code from 452 to 499 gets the fallback.
            case 451:
                return decrypt_string.decrypt(new int[]{54382, 59, 0, 15, 24, 15, 7, 2, 15, 12, 2, 11, 78, 40, 1, 28, 78, 34, 11, 9, 15, 2, 78, 60, 11, 15, 29, 1, 0, 29});
            // The 5xx group runs from 500 through 507 and then resumes at 509.
            case 500:
                return decrypt_string.decrypt(new int[]{2780, 149, 178, 168, 185, 174, 178, 189, 176, 252, 143, 185, 174, 170, 185, 174, 252, 153, 174, 174, 179, 174});
            case 501:
                return decrypt_string.decrypt(new int[]{63492, 74, 107, 112, 36, 77, 105, 116, 104, 97, 105, 97, 106, 112, 97, 96});
            case 502:
                return decrypt_string.decrypt(new int[]{32850, 16, 51, 54, 114, 21, 51, 38, 55, 37, 51, 43});
            case 503:
                return decrypt_string.decrypt(new int[]{48827, 232, 222, 201, 205, 210, 216, 222, 155, 238, 213, 218, 205, 218, 210, 215, 218, 217, 215, 222});
            case 504:
                return decrypt_string.decrypt(new int[]{44432, 215, 241, 228, 245, 231, 241, 233, 176, 196, 249, 253, 245, 255, 229, 228});
            case 505:
                return decrypt_string.decrypt(new int[]{49969, 121, 101, 101, 97, 17, 103, 84, 67, 66, 88, 94, 95, 17, 127, 94, 69, 17, 98, 68, 65, 65, 94, 67, 69, 84, 85});
            case 506:
                return decrypt_string.decrypt(new int[]{51822, 56, 15, 28, 7, 15, 0, 26, 78, 47, 2, 29, 1, 78, 32, 11, 9, 1, 26, 7, 15, 26, 11, 29});
            case 507:
                return decrypt_string.decrypt(new int[]{56361, 96, 71, 90, 92, 79, 79, 64, 74, 64, 76, 71, 93, 9, 122, 93, 70, 91, 72, 78, 76});
            // 508 has no case, so a call with 508 returns the fallback while 507 and 509 each get
            // their own message.
            case 509:
                return decrypt_string.decrypt(new int[]{54516, 182, 149, 154, 144, 131, 157, 144, 128, 156, 212, 184, 157, 153, 157, 128, 212, 177, 140, 151, 145, 145, 144, 145, 144});
            // 510 is the highest 5xx case; 511 through 599 fall back.
            case 510:
                return decrypt_string.decrypt(new int[]{12849, 127, 94, 69, 17, 116, 73, 69, 84, 95, 85, 84, 85});
            // 600 is the only case outside 100 to 599, so 601 and every larger code take the
            // fallback.
            case 600:
                return decrypt_string.decrypt(new int[]{9067, 62, 5, 27, 10, 25, 24, 14, 10, 9, 7, 14, 75, 57, 14, 24, 27, 4, 5, 24, 14, 75, 35, 14, 10, 15, 14, 25, 24});
        }
        // This line is reached only when no case matched, because every case returns. That covers
        // zero, negatives and codes such as 103, 308 or 508, and callers receive the same string
        // for all of them. To give a new code its own message, add a case above; without one, that
        // code lands here.
        return decrypt_string.decrypt(new int[]{61003});
    }
}
