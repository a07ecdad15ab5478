/*
 * Fetches a URL with an HTTP GET and returns the whole response body as bytes, or null on any
 * failure. GetQrCodeTask.doInBackground calls it and hands the result to Result.a, which turns
 * null or an empty array into WechatAuth_Err_NetworkErr. The connection and both streams are
 * opened in order inside one try and are released in its finally block.
 */
package com.tencent.mm.opensdk.diffdev.a;

import com.common.decrypt_string;
import com.tencent.mm.opensdk.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class HttpUtil {
   public static byte[] a(String url) {
      String logTag = decrypt_string.decrypt(new int[]{36599, 186, 158, 148, 133, 152, 186, 132, 144, 217, 164, 179, 188, 217, 185, 146, 131, 162, 131, 158, 155});
      // A null or empty url returns null at once, without opening a connection.
      if(url != null && url.length() != 0) {
         HttpURLConnection conn = null;
         InputStream is = null;
         ByteArrayOutputStream output = null;

         byte[] body;
         try {
            conn = (HttpURLConnection)(new URL(url)).openConnection();
            String noConnectionText;
            if(conn == null) {
               noConnectionText = decrypt_string.decrypt(new int[]{21569, 46, 49, 36, 47, 97, 34, 46, 47, 47, 36, 34, 53, 40, 46, 47, 97, 39, 32, 40, 45, 36, 37, 111});
               Log.e(logTag, noConnectionText);
               return null;
            }

            conn.setRequestMethod("GET");
            // Connect and read each wait up to 60000 ms, one minute; a timeout throws an
            // IOException, which the catch below turns into null.
            conn.setConnectTimeout(60000);
            conn.setReadTimeout(60000);
            int responseCode = conn.getResponseCode();
            // Only status codes below 300 have their body read; a code of 300 or higher returns
            // null.
            if(responseCode >= 300) {
               String badStatusText = decrypt_string.decrypt(new int[]{16427, 67, 95, 95, 91, 126, 121, 103, 104, 68, 69, 69, 78, 72, 95, 66, 68, 69, 108, 78, 95, 11, 24, 27, 27});
               Log.e(logTag, badStatusText);
               return null;
            }

            is = conn.getInputStream();
            output = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];

            // Copies the stream in chunks of up to 1024 bytes until read returns -1. An empty body
            // yields a zero-length array, not null.
            while(true) {
               int readLen = is.read(buf);
               if(readLen == -1) {
                  byte[] result = output.toByteArray();
                  String doneText = decrypt_string.decrypt(new int[]{4167, 47, 51, 51, 55, 0, 34, 51, 103, 34, 41, 35});
                  Log.d(logTag, doneText);
                  body = result;
                  break;
               }

               output.write(buf, 0, readLen);
            }
         } catch (MalformedURLException malformedUrl) {
            String prefix = decrypt_string.decrypt(new int[]{32864, 8, 20, 20, 16, 39, 5, 20, 64, 5, 24, 90});
            Log.e(logTag, prefix + malformedUrl.getMessage());
            return null;
         } catch (IOException ioError) {
            String prefix = decrypt_string.decrypt(new int[]{32864, 8, 20, 20, 16, 39, 5, 20, 64, 5, 24, 90});
            Log.e(logTag, prefix + ioError.getMessage());
            return null;
         } catch (Exception error) {
            String prefix = decrypt_string.decrypt(new int[]{32864, 8, 20, 20, 16, 39, 5, 20, 64, 5, 24, 90});
            Log.e(logTag, prefix + error.getMessage());
            return null;
         } finally {
            if(conn != null) {
               try {
                  conn.disconnect();
               } catch (Throwable ignored) {
                  ;
               }
            }

            if(is != null) {
               try {
                  is.close();
               } catch (Throwable ignored) {
                  ;
               }
            }

            if(output != null) {
               try {
                  output.close();
               } catch (Throwable ignored) {
                  ;
               }
            }

         }

         return body;
      } else {
         String tipsText = decrypt_string.decrypt(new int[]{36095, 151, 139, 139, 143, 184, 154, 139, 211, 223, 138, 141, 147, 223, 150, 140, 223, 145, 138, 147, 147});
         Log.e(logTag, tipsText);
         return null;
      }
   }
}
