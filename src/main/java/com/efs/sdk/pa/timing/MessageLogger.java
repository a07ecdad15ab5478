/*
 * Turns each slow-message report into a TraceInfo and sends it to several outputs. parseRecord
 * cuts the raw dispatch line into a body, an enclosed part and a last part using fixed marker
 * strings. onSlowMessage then optionally logs the record, appends it to output when filter is set,
 * and passes it to msgListener. A parsing failure yields null, and that report is dropped.
 */
package com.efs.sdk.pa.timing;

import android.util.Log;

import com.common.decrypt_string;
import com.efs.sdk.pa.PAMsgListener;
import com.efs.sdk.pa.TraceInfo;

import java.io.BufferedOutputStream;

public final class MessageLogger implements TimingListener {

    public boolean logEnabled;
    public String filter;
    public BufferedOutputStream output;
    public PAMsgListener msgListener;

    private static TraceInfo parseRecord(String stub, long realTime, long threadTime) {
        String endMarker = decrypt_string.decrypt(new int[]{47714, 75});
        String altStartMarker = decrypt_string.decrypt(new int[]{1772, 151});
        String startMarker = decrypt_string.decrypt(new int[]{16572, 148});

        if (stub == null) {
			return null;
		}
        
        TraceInfo d = new TraceInfo();
        String separator = decrypt_string.decrypt(new int[]{30889, 147});
        
        try {
        	int split = stub.indexOf(separator);
            // Body is everything two characters past the first separator; a separator at index 10
            // in a 30-character line gives characters 12 to 29. A missing separator, or one within
            // two characters of the end, gives the fallback constant.
            d.body = split == -1 ? decrypt_string.decrypt(new int[]{54526}) : split + 2 < stub.length() ? stub.substring(split + 2,stub.length()) : decrypt_string.decrypt(new int[]{54526});
            
            // Two marker pairs are tried in order, and the first pair that is fully present wins.
            // Inside each branch, indexOf cannot return -1 because contains has already passed.
            if (stub.contains(startMarker) && stub.contains(endMarker)) {
    			int couple = stub.indexOf(startMarker);
    			int cclean = stub.indexOf(endMarker);
    			// Enclosed text lies strictly between the first start marker and the first end
    			// marker; a start at 5 and an end at 12 give characters 6 to 11. An end marker at
    			// or before index 6 gives the fallback.
    			d.enclosed = couple == -1 || cclean == -1 ? decrypt_string.decrypt(new int[]{54526}) : couple+1<stub.length() && cclean > couple+1 ? stub.substring(couple+1,cclean):decrypt_string.decrypt(new int[]{54526});
    		}else if(stub.contains(altStartMarker) && stub.contains(decrypt_string.decrypt(new int[]{46014, 195}))){
            	int couple = stub.indexOf(altStartMarker);
    			int cclean = stub.indexOf(decrypt_string.decrypt(new int[]{46014, 195}));
    			d.enclosed = couple == -1 || cclean == -1 ? decrypt_string.decrypt(new int[]{54526}) : couple+1<stub.length() && cclean > couple+1 ? stub.substring(couple+1,cclean):decrypt_string.decrypt(new int[]{54526});
    		}else{
    			d.enclosed = decrypt_string.decrypt(new int[]{54526});
    		}

            // Last part is the text after the last occurrence of the closing marker. It becomes
            // the fallback if that marker is absent, if another fixed string is present, or if the
            // marker is the final character.
            d.lastPart = (stub.contains(decrypt_string.decrypt(new int[]{8162, 140, 151, 142, 142}))||!stub.contains(decrypt_string.decrypt(new int[]{46014, 195}))?  decrypt_string.decrypt(new int[]{54526})
            										:stub.lastIndexOf(decrypt_string.decrypt(new int[]{46014, 195})) == -1? decrypt_string.decrypt(new int[]{54526}):stub.lastIndexOf(decrypt_string.decrypt(new int[]{46014, 195}))+1<stub.length()?stub.substring(stub.lastIndexOf(decrypt_string.decrypt(new int[]{46014, 195}))+1,stub.length()):decrypt_string.decrypt(new int[]{54526}));
            
            d.realTime = realTime;
            d.threadTime = threadTime;
            return d;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
	public final void onSlowMessage(String stub, long realTime, long threadTime) {
		TraceInfo msg = parseRecord(stub, realTime, threadTime);
		if (msg != null) {
			if (logEnabled) {
				String tag = decrypt_string.decrypt(new int[]{47966, 14, 59, 44, 56, 49, 44, 51, 63, 48, 61, 59, 31, 48, 63, 50, 39, 36,59});
				Log.e(tag, msg.toString());
			}
			// Only whether filter is non-null matters here; its content is not read. Each record
			// is written with a fixed suffix, and any exception from the write is swallowed so
			// msgListener is still called.
			if (filter != null) {
				try {
					output.write((msg.toString()+decrypt_string.decrypt(new int[]{41437,215})).getBytes());
				} catch (Exception e) {
				}
			}
			msgListener.msg(msg);
		}
	}
}
