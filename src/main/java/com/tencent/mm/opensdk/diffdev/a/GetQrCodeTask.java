package com.tencent.mm.opensdk.diffdev.a;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;

import com.common.decrypt_string;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.utils.Log;

import org.json.JSONObject;

/**
 * Background task that fetches a login image for the given parameters, parses the reply on the
 * worker thread and hands the outcome to the listener on the UI thread.
 */
public final class GetQrCodeTask extends AsyncTask {
   private static String urlFormat = "https://open.weixin.qq.com/connect/sdk/qrconnect?appid=%s&noncestr=%s&timestamp=%s&scope=%s&signature=%s";
   private String appId;
   private String nonceStr;
   private f followUpTask;
   private String scope;
   private String signature;
   private String timestamp;
   private OAuthListener listener;

   public GetQrCodeTask(String appId, String scope, String nonceStr, String timestamp, String signature, OAuthListener listener) {
      this.appId = appId;
      this.scope = scope;
      this.nonceStr = nonceStr;
      this.timestamp = timestamp;
      this.signature = signature;
      this.listener = listener;
   }

   public final boolean a() {
      Log.i(decrypt_string.decrypt(new int[]{28044, 193, 229, 239, 254, 227, 193, 255, 235, 162, 223, 200, 199, 162, 203, 233, 248, 221, 222, 207, 227, 232, 233, 216, 237, 255, 231}), decrypt_string.decrypt(new int[]{29050, 25, 27, 20, 25, 31, 22, 46, 27, 9, 17}));
      // followUpTask is assigned only in onPostExecute, so once it exists this task has already
      // finished and the cancel request goes to followUpTask instead; the result is whichever
      // cancel call ran.
      return this.followUpTask == null ? this.cancel(true) : this.followUpTask.cancel(true);
   }

   @Override
   public final Object doInBackground(Object[] params) {
      Thread.currentThread().setName(decrypt_string.decrypt(new int[]{42105, 54, 9, 28, 23, 42, 29, 18, 62, 28, 13, 40, 43, 58, 22, 29, 28, 45, 24, 10, 18}));
      String TAG = decrypt_string.decrypt(new int[]{34969, 212, 240, 250, 235, 246, 212, 234, 254, 183, 202, 221, 210, 183, 222, 252, 237, 200, 203, 218, 246, 253, 252, 205, 248, 234, 242});
      Log.i(TAG, decrypt_string.decrypt(new int[]{751, 139, 128, 166, 129, 173, 142, 140, 132, 136, 157, 128, 154, 129, 139}));
      // Arguments fill the five %s slots in the order appid, noncestr, timestamp, scope,
      // signature, so their order must match urlFormat; String.format inserts them without
      // URL-encoding.
      String url = String.format(urlFormat, this.appId, this.nonceStr, this.timestamp, this.scope, this.signature);
      long begin = System.currentTimeMillis();
      // HttpUtil.a returns null on every failure, and Result.a turns null or empty input into
      // WechatAuth_Err_NetworkErr.
      byte[] buf = HttpUtil.a(url);
      Object[] formatArgs = new Object[2];
      formatArgs[0] = url;
      // Elapsed milliseconds cover only the blocking fetch, not the parsing below.
      formatArgs[1] = System.currentTimeMillis() - begin;
      Log.d(TAG, String.format(decrypt_string.decrypt(new int[]{56855, 115, 120, 94, 121, 85, 118, 116, 124, 112, 101, 120, 98, 121, 115, 59, 55, 98, 101, 123, 55, 42, 55, 50, 100, 59, 55, 99, 126, 122, 114, 55, 116, 120, 121, 100, 98, 122, 114, 115, 55, 42, 55, 50, 115, 63, 122, 100, 62}), formatArgs));
      // Parsing runs here, off the UI thread, so onPostExecute only dispatches.
      return Result.a(buf);
   }

   @Override
   public final void onPostExecute(Object resultObject) {
      Result result = (Result)resultObject;
      String logTag = decrypt_string.decrypt(new int[]{46010, 247, 211, 217, 200, 213, 247, 201, 221, 148, 233, 254, 241, 148, 253, 223, 206, 235, 232, 249, 213, 222, 223, 238, 219, 201, 209});
      // Only an OK result has qrcodeData and n filled; on the other codes they stay null and are
      // not read.
      if(result.errCode == OAuthErrCode.WechatAuth_Err_OK) {
         StringBuilder builder = new StringBuilder(decrypt_string.decrypt(new int[]{15835, 180, 181, 139, 180, 168, 175, 158, 163, 190, 184, 174, 175, 190, 247, 251, 188, 190, 175, 251, 170, 169, 184, 180, 191, 190, 251, 168, 174, 184, 184, 190, 168, 168, 251, 178, 182, 188, 153, 174, 189, 136, 178, 161, 190, 251, 230, 251}));
         Log.d(logTag, builder.append(result.qrcodeData.length).toString());
         this.listener.onAuthGotQrcode(result.p, result.qrcodeData);
         // start the follow-up task on the token just received
         this.followUpTask = new f(result.n, this.listener);
         // executeOnExecutor exists only from API 11; the thread pool lets followUpTask run
         // alongside other tasks instead of waiting behind them on the default serial executor.
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.followUpTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
         } else {
            this.followUpTask.execute(new Void[0]);
         }
      } else {
         Object[] formatArgs = new Object[1];
         formatArgs[0] = result.errCode;
         Log.e(logTag, String.format(decrypt_string.decrypt(new int[]{23609, 86, 87, 105, 86, 74, 77, 124, 65, 92, 90, 76, 77, 92, 21, 25, 94, 92, 77, 25, 72, 75, 90, 86, 93, 92, 25, 95, 88, 80, 85, 21, 25, 118, 120, 76, 77, 81, 124, 75, 75, 122, 86, 93, 92, 25, 4, 25, 28, 74}), formatArgs));
         // On failure no follow-up task is created, so followUpTask stays null and a() cancels this
         // task itself.
         this.listener.onAuthFinish(result.errCode, (String)null);
      }

   }

   /**
    * Parse result; errCode holds the outcome code and is set on every path through a(byte[]).
    */
   public static final class Result {
      public OAuthErrCode errCode;
      public byte[] qrcodeData;
      public String o;
      public String n;
      public String p;
      public int serverCode;
      public String serverMessage;

      /**
       * Instances come only from a(byte[]).
       */
      private Result() {
      }

      /**
       * Outcomes: null or empty buf gives NetworkErr; a charset or JSON failure, a missing key or
       * a bad Base64 string gives NormalErr; a nonzero code gives NormalErr with serverCode and
       * serverMessage set; an empty image string or empty decoded bytes gives JsonDecodeErr;
       * otherwise OK with qrcodeData, n and o.
       */
      public static Result a(byte[] buf) {
         Result result = new Result();
         String logTag = decrypt_string.decrypt(new int[]{2122, 7, 35, 41, 56, 37, 7, 57, 45, 100, 25, 14, 1, 100, 13, 47, 62, 27, 24, 9, 37, 46, 47, 24, 47, 57, 63, 38, 62});
         if(buf != null && buf.length != 0) {
            String text;
            try {
               text = new String(buf, decrypt_string.decrypt(new int[]{50369, 180, 181, 167, 236, 249}));
            } catch (Exception e) {
               Object[] formatArgs = new Object[]{e.getMessage()};
               String format = decrypt_string.decrypt(new int[]{60466, 66, 83, 64, 65, 87, 18, 84, 83, 91, 94, 30, 18, 80, 71, 91, 94, 86, 18, 97, 70, 64, 91, 92, 85, 18, 84, 83, 91, 94, 30, 18, 87, 74, 18, 15, 18, 23, 65});
               Log.e(logTag, String.format(format, formatArgs));
               result.errCode = OAuthErrCode.WechatAuth_Err_NormalErr;
               return result;
            }
            try {
               JSONObject json = new JSONObject(text);
               String errcodeKey = decrypt_string.decrypt(new int[]{62520, 93, 74, 74, 91, 87, 92, 93});
               int errcode = json.getInt(errcodeKey);
               // Any nonzero code is a server-side refusal; serverCode keeps the number, and
               // serverMessage stays empty when no message is present.
               if(errcode != 0) {
                  String errFormat = decrypt_string.decrypt(new int[]{40486, 84, 67, 85, 86, 6, 67, 84, 84, 69, 73, 66, 67, 6, 27, 6, 3, 66});
                  Log.e(logTag, String.format(errFormat, new Object[]{Integer.valueOf(errcode)}));
                  result.errCode = OAuthErrCode.WechatAuth_Err_NormalErr;
                  result.serverCode = errcode;
                  String errmsgKey = decrypt_string.decrypt(new int[]{33342, 91, 76, 76, 83, 77, 89});
                  String errmsg = json.optString(errmsgKey);
                  result.serverMessage = errmsg;
               } else {
                  String bodyKey = decrypt_string.decrypt(new int[]{44175, 254, 253, 236, 224, 235, 234});
                  JSONObject jsonBody = json.getJSONObject(bodyKey);
                  String imageKey = decrypt_string.decrypt(new int[]{54079, 78, 77, 92, 80, 91, 90, 93, 94, 76, 90, 9, 11});
                  String encodedImage = jsonBody.getString(imageKey);
                  if(encodedImage == null || encodedImage.length() == 0) {
                     String errorText = decrypt_string.decrypt(new int[]{25109, 101, 116, 103, 102, 112, 53, 115, 116, 124, 121, 57, 53, 100, 103, 118, 122, 113, 112, 87, 116, 102, 112, 35, 33, 53, 124, 102, 53, 123, 96, 121, 121});
                     Log.e(logTag, errorText);
                     result.errCode = OAuthErrCode.WechatAuth_Err_JsonDecodeErr;
                  } else {
                     // Malformed input throws IllegalArgumentException, which the outer catch
                     // reports as NormalErr rather than JsonDecodeErr.
                     byte[] imgBuf = Base64.decode(encodedImage, Base64.DEFAULT);
                     if(imgBuf != null && imgBuf.length != 0) {
                        // errCode is set to OK before the two reads below; if either key is
                        // missing, getString throws and the catch overwrites errCode with
                        // NormalErr, so a half-filled result never reports OK.
                        result.errCode = OAuthErrCode.WechatAuth_Err_OK;
                        result.qrcodeData = imgBuf;
                        String tokenKey = decrypt_string.decrypt(new int[]{3576, 141, 141, 145, 156});
                        // Read from the top-level object, not from jsonBody.
                        String token = json.getString(tokenKey);
                        result.n = token;
                        String refreshTokenKey = decrypt_string.decrypt(new int[]{10718, 191, 174, 174, 176, 191, 179, 187});
                        String rt = json.getString(refreshTokenKey);
                        result.o = rt;
                        String logFormat = decrypt_string.decrypt(new int[]{20334, 30, 15, 28, 29, 11, 78, 29, 27, 13, 13, 66, 78, 29, 15, 24, 11, 78, 7, 0, 78, 3, 11, 3, 1, 28, 23, 66, 78, 27, 27, 7, 10, 78, 83, 78, 75, 29, 66, 78, 15, 30, 30, 0, 15, 3, 11, 78, 83, 78, 75, 29, 66, 78, 7, 3, 9, 44, 27, 8, 34, 11, 0, 9, 26, 6, 78, 83, 78, 75, 10});
                        Log.d(logTag, String.format(logFormat, new Object[]{result.n, rt, Integer.valueOf(result.qrcodeData.length)}));
                     } else {
                        String errorText = decrypt_string.decrypt(new int[]{42617, 9, 24, 11, 10, 28, 89, 31, 24, 16, 21, 85, 89, 8, 11, 26, 22, 29, 28, 59, 12, 31, 89, 16, 10, 89, 23, 12, 21, 21});
                        Log.e(logTag, errorText);
                        result.errCode = OAuthErrCode.WechatAuth_Err_JsonDecodeErr;
                     }
                  }
               }
            } catch (Exception e) {
               Object[] formatArgs = new Object[]{e.getMessage()};
               String format = decrypt_string.decrypt(new int[]{34431, 15, 30, 13, 12, 26, 95, 21, 12, 16, 17, 95, 25, 30, 22, 19, 83, 95, 26, 7, 95, 66, 95, 90, 12});
               Log.e(logTag, String.format(format, formatArgs));
               result.errCode = OAuthErrCode.WechatAuth_Err_NormalErr;
               return result;
            }
         } else {
            String str = decrypt_string.decrypt(new int[]{1123, 19, 2, 17, 16, 6, 67, 5, 2, 10, 15, 79, 67, 1, 22, 5, 67, 10, 16, 67, 13, 22, 15, 15});
            Log.e(logTag, str);
            result.errCode = OAuthErrCode.WechatAuth_Err_NetworkErr;
         }

         return result;
      }
   }
}
