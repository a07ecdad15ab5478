package app.device.oaid;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 储存卡帮助类
 */
public class MediaFileUtils {

    private static final String logTag = "Oaid_ExtStorageUtils";

    private static final String folderName = "DCIM/ExampleApp";

    /**
     * Returns the fallback string when the Uri is null, no stream opens or an IOException occurs,
     * because result is replaced only after a full read.
     */
    public static String readUriAsString(Context context, Uri uriResource) {
        StringBuffer dataBuff = new StringBuffer();
        String result = decrypt_string.decrypt(new int[]{20932});

        InputStream is = null;
        try {
            if (null != uriResource) {
                is = context.getContentResolver().openInputStream(uriResource);
            }

            if (null == is) {
                return result;
            }
            String enc = decrypt_string.decrypt(new int[]{242, 167, 166, 180, 223, 202});
            InputStreamReader inputStreamReader = new InputStreamReader(is, enc);
            // Reads one char at a time until read() gives -1 at end of stream.
            int data = inputStreamReader.read();
            while (data > -1) {
                dataBuff.append((char) data);
                data = inputStreamReader.read();
            }
            inputStreamReader.close();
            is.close();


            result = dataBuff.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns null when no row matches the query, when the cursor is empty or on any exception.
     * Otherwise it returns a list, possibly empty, of content URIs for rows whose path contains
     * oaidPath.
     */
    public static List<String> listImagePaths(Context context, String oaidPath) {
        String winlsp = decrypt_string.decrypt(new int[]{33415, 167});
        String logTag2 = decrypt_string.decrypt(new int[]{19153, 158, 176, 184, 181, 142, 148, 169, 165, 130, 165, 190, 163, 176, 182, 180, 132, 165, 184, 189, 162});

        List<String> mListAllPicPath = new ArrayList<String>();

        Cursor cursor = null;
        try {
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = context.getContentResolver();
            String condition = decrypt_string.decrypt(new int[]{53778, 96, 119, 126, 115, 102, 123, 100, 119, 77, 98, 115, 102, 122, 50, 126, 123, 121, 119, 50, 53, 86, 81, 91, 95, 61, 75, 86, 70, 74, 61, 55, 53});
            // A null cursor raises an exception in the next line, which the catch turns into a
            // null result.
            cursor = contentResolver.query(imageUri, null, condition, null, null);
            int indexPth = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{53684, 235, 208, 221, 199, 196, 216, 213, 205, 235, 218, 213, 217, 209}));
            int indexName = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{7130, 168, 191, 182, 187, 174, 179, 172, 191, 133, 170, 187, 174, 178}));
            int indexMedia = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{52731, 164, 146, 159}));
            if (!cursor.moveToFirst()) {
                return null;
            }
            do {
                String path = cursor.getString(indexPth);
                String name = cursor.getString(indexName);
                String id = cursor.getString(indexMedia);

                Log.d(logTag2, decrypt_string.decrypt(new int[]{53162, 219, 223, 207, 216, 211, 255, 216, 195, 227, 196, 238, 233, 227, 231, 144, 138}) + path + winlsp + name + winlsp + id);


                // A row with a null path throws here, and the whole method then returns null
                // instead of a partial list.
                if (path.contains(oaidPath)) {

                    // Builds the item Uri as the base Uri, a separator and the row id. A base
                    // ending in "images/media" with id "42" gives "images/media/42".
                    String fullpath = imageUri + File.separator + id;
                    Log.d(logTag2, decrypt_string.decrypt(new int[]{64096, 17, 21, 5, 18, 25, 53, 18, 9, 41, 14, 36, 35, 41, 45, 64, 18, 5, 20, 90, 64}) + fullpath);
                    mListAllPicPath.add(fullpath);

                }


            } while (cursor.moveToNext());

            return mListAllPicPath;

        } catch (Exception ex) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Every line, including the last, ends with '\n', so "a\r\nb" becomes "a\nb\n". The text
     * decodes with the platform default charset.
     */
    public static String readAssetAsString(Context ctx, String path)
    {
        String LOG_TAG = decrypt_string.decrypt(new int[]{52038, 42, 41, 39, 34, 22, 35, 43, 0, 52, 41, 43, 7, 53, 53, 35, 50, 0, 47, 42, 35, 102, 32, 39, 47, 42, 35, 34, 106, 15, 9, 3, 62, 37, 35, 54, 50, 47, 41, 40, 124});
        String TAG = decrypt_string.decrypt(new int[]{13287, 168, 134, 142, 131, 184, 162, 159, 147, 180, 147, 136, 149, 134, 128, 130, 178, 147, 142, 139, 148});
        AssetManager am = ctx.getApplicationContext().getAssets();
        StringBuilder out = new StringBuilder();
        String line;

        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new InputStreamReader(am.open(path)));
            while ((line = reader.readLine()) != null)
            {
                out.append(line);
                out.append('\n');
            }
            reader.close();
        }
        catch (IOException ex)
        {
            // On a read error the lines read so far are still returned.
            Log.e(TAG, LOG_TAG + ex.getMessage());
        }
        finally
        {
            if (null != reader)
            {
                try
                {
                    // Also runs after the close in the try. A second close of a BufferedReader
                    // does nothing.
                    reader.close();
                }
                catch (IOException ex)
                {
                    Log.e(TAG, LOG_TAG + ex.getMessage());
                }
            }
        }
        return out.toString();
    }




    /**
     * Returns null when the insert fails, because exceptions from insert are swallowed.
     */
    public static Uri insertImageUri(Context cxt, String displayName) {
        //失败时为 null
        Uri uri = null;
        ContentValues values = new ContentValues();
        values.put(decrypt_string.decrypt(new int[]{15962, 55, 51, 55, 63, 5, 46, 35, 42, 63}), decrypt_string.decrypt(new int[]{21753, 144, 148, 152, 158, 156, 214, 137, 151, 158}));
        values.put(decrypt_string.decrypt(new int[]{13117, 98, 89, 84, 78, 77, 81, 92, 68, 98, 83, 92, 80, 88}), displayName);
        values.put(decrypt_string.decrypt(new int[]{24763, 201, 222, 215, 218, 207, 210, 205, 222, 228, 203, 218, 207, 211}), decrypt_string.decrypt(new int[]{51463, 67, 68, 78, 74, 40, 94, 67, 83, 95}));

        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = cxt.getContentResolver();
        try {
            uri = resolver.insert(external, values);

        } catch (Exception exp) {

        }

        String logmsgucri = decrypt_string.decrypt(new int[]{25790, 221, 204, 219, 223, 202, 219, 234, 219, 198, 202, 247, 208, 250, 253, 247, 243, 158, 203, 204, 215, 132, 158}) + uri;
        Log.d(decrypt_string.decrypt(new int[]{45170, 61, 19, 27, 22, 45, 55, 10, 6, 33, 6, 29, 0, 19, 21, 23, 39, 6, 27, 30, 1}), logmsgucri);
        return uri;
    }


    /**
     * Does nothing when the Uri is null or no stream opens. Errors are only printed.
     */
    public static void writeUriContent(Context cxt, Uri uri, String content) {
        OutputStream fos = null;

        try {


            if (null != uri) {
                fos = cxt.getContentResolver().openOutputStream(uri);
            }
            if (fos != null) {
                // getBytes() uses the platform default charset, which is UTF-8 on Android.
                fos.write(content.getBytes());
                fos.flush();
                fos.close();
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }


    }


    /**
     * Same contract as insertImageUri, but the row goes to the Files table of the named volume.
     * Returns null on failure.
     */
    public static Uri insertFileUri(Context cxt, String displayName) {
        Uri uri = null;
        ContentValues values = new ContentValues();
        values.put(decrypt_string.decrypt(new int[]{33733, 168, 172, 168, 160, 154, 177, 188, 181, 160}), decrypt_string.decrypt(new int[]{23575, 99, 114, 111, 99, 56, 103, 123, 118, 126, 121}));

        values.put(decrypt_string.decrypt(new int[]{6930, 77, 118, 123, 97, 98, 126, 115, 107, 77, 124, 115, 127, 119}), displayName);
        values.put(decrypt_string.decrypt(new int[]{21929, 219, 204, 197, 200, 221, 192, 223, 204, 246, 217, 200, 221, 193}), decrypt_string.decrypt(new int[]{4648, 108, 71, 95, 70, 68, 71, 73, 76, 7, 113, 108, 124, 112}));


        Uri external = MediaStore.Files.getContentUri(decrypt_string.decrypt(new int[]{21172, 209, 204, 192, 209, 198, 218, 213, 216}));
        ContentResolver resolver = cxt.getContentResolver();

        try {
            uri = resolver.insert(external, values);
        } catch (Exception exp) {

        }
        String logmsgucri = decrypt_string.decrypt(new int[]{36483, 224, 241, 230, 226, 247, 230, 202, 237, 199, 236, 244, 237, 239, 236, 226, 231, 163, 246, 241, 234, 185, 163}) + uri;

        Log.d(decrypt_string.decrypt(new int[]{8724, 91, 117, 125, 112, 75, 81, 108, 96, 71, 96, 123, 102, 117, 115, 113, 65, 96, 125, 120, 103}), logmsgucri);
        return uri;
    }



    /**
     * Returns null when no row's path contains displayName followed by the fixed suffix.
     */
    public static Uri findFileUri(Context cxt, String displayName) {
        Uri external = MediaStore.Files.getContentUri(decrypt_string.decrypt(new int[]{47511, 242, 239, 227, 242, 229, 249, 246, 251}));
        ContentResolver resolver = cxt.getContentResolver();
        // The query runs outside the try, so its exceptions reach the caller.
        Cursor cursor = resolver.query(external, null,
                decrypt_string.decrypt(new int[]{5208, 42, 61, 52, 57, 44, 49, 46, 61, 7, 40, 57, 44, 48, 120, 52, 49, 51, 61, 120, 127, 28, 55, 47, 54, 52, 55, 57, 60, 119, 125, 127}), null, null);

        Uri result = null;
        try {
            int indexPth = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{57141, 106, 81, 92, 70, 69, 89, 84, 76, 106, 91, 84, 88, 80}));
            int indexName = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{2504, 186, 173, 164, 169, 188, 161, 190, 173, 151, 184, 169, 188, 160}));
            int indexMedia = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{52237, 82, 100, 105}));

            // The loop below moves to each position itself, so this result is not needed.
            cursor.moveToFirst();



            int counts = cursor.getCount();
            if (counts > 0) {

                // the last matching entry wins
                for (int idx = 0; idx < cursor.getCount(); idx++) {
                    cursor.moveToPosition(idx);//数据指针移动到指定位置  
                    String path = cursor.getString(indexPth);
                    cursor.getString(indexName);
                    String id = cursor.getString(indexMedia);
                    if (path.contains(displayName + decrypt_string.decrypt(new int[]{169, 135, 221, 209, 221}))) {
                        String fullUri = external + File.separator + id;
                        result = Uri.parse(fullUri);
                    }

                }


            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;

    }


}
