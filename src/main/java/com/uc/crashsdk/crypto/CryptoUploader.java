/*
 * Encrypts byte arrays with a javax.crypto Cipher and sends data to servers by HTTP POST. The
 * three public cipher entry points all call cipher, differing only in direction and in whether a
 * length header is prepended first. Uploads run from uploadFileWithRetry through uploadFile, which
 * loads the whole file with readFile, into uploadData, which wraps the bytes in a form-style body.
 * postData is a separate, simpler POST that hands back the response body. Nothing is cached
 * between calls, and each request opens and closes its own connection.
 */
package com.uc.crashsdk.crypto;

import com.common.decrypt_string;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUploader {
	private static String prefix = "";

	/**
	 * Adds the length header before encrypting, so decrypting the result gives the 16 header bytes
	 * followed by the original data.
	 */
	public static byte[] encrypt(byte[] data, byte[] key)
			throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		return CryptoUploader.cipher(data, key, true, false);
	}

	/**
	 * Encrypts the bytes exactly as given, with no header.
	 */
	public static byte[] encryptRaw(byte[] data, byte[] key)
			throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		return CryptoUploader.cipher(data, key, true, true);
	}

	/**
	 * Works in either direction without a header. Decryption never strips a header, so a caller
	 * decrypting output of encrypt must skip the first 16 bytes itself.
	 */
	public static byte[] crypt(byte[] data, byte[] key, boolean encrypt)
			throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		return CryptoUploader.cipher(data, key, encrypt, true);
	}

	/**
	 * Returns false without touching the network when the file is missing, unreadable or empty.
	 * Any exception is logged and reported as false, so the retry loop sees a failure instead of a
	 * throw.
	 */
	private static boolean uploadFile(File file, String fileName, String url) {
		try {
			byte[] data = CryptoUploader.readFile(file);
			return data != null && data.length != 0 ? CryptoUploader.uploadData(data, fileName, url) : false;
		} catch (Exception e) {
			FileUtil2.logException(e);
			return false;
		}
	}


	/**
	 * Builds a new key spec, cipher and IV on every call, so calls share no cipher state. The key
	 * bytes must suit the algorithm named here, or init throws.
	 */
	private static byte[] cipher(byte[] input, byte[] key, boolean isEncrypt, boolean raw)
			throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// The same fixed 16-byte IV is used for both directions, so ciphertext from this class
		// decrypts only with this same IV.
		IvParameterSpec iv = new IvParameterSpec(new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 });
		SecretKeySpec k = new SecretKeySpec(key, decrypt_string.decrypt(new int[]{56237,236,232,254} ));
		Cipher cipher = Cipher.getInstance(decrypt_string.decrypt(new int[]{13473,224,228,242,142,226,227,226,142,241,234,226,242,148,241,192,197,197,200,207,198} ));
		cipher.init(isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, k, iv);
		if (isEncrypt) {
			if (!raw) {
				// Only the encrypting, non-raw path prepends the header. Both branches then call
				// doFinal on whatever input holds.
				input = CryptoUploader.addLengthHeader(input);
			}

			return cipher.doFinal(input);
		} else {
			return cipher.doFinal(input);
		}
	}

	// Prepends a 16-byte header whose first four bytes hold the little-endian data length.
	private static byte[] addLengthHeader(byte[] data) {
		// For 300 bytes of data, len is 0x12C, so bytes 0 to 3 become 0x2C, 0x01, 0x00, 0x00.
		// Bytes 4 to 15 stay zero, and the data starts at index 16.
		byte[] padded = new byte[data.length + 0x10];

		int len = data.length;

		padded[0] = (byte)(len >> 0 & 0xFF);
		padded[1] = (byte)(len >> 8 & 0xFF);
		padded[2] = (byte)(len >> 16 & 0xFF);
		padded[3] = (byte)(len >> 24 & 0xFF);

		for (int i = 4; i < 16; i += 1) {
			padded[i] = 0x0;
		}

		System.arraycopy(data, 0, padded, 16, data.length);
		return padded;
	}

	/**
	 * Returns a fresh array on each call, so a caller may change it without affecting later
	 * callers.
	 */
	public static byte[] getHeaderBytes() {
		return new byte[] { 0x30, 0x19, 0x06, 0x37 };
	}

	/**
	 * Returns the response body only for HTTP 200. Any other status, or any exception, gives null
	 * after all streams and the connection are closed.
	 */
	public static byte[] postData(String vUrl, byte[] data) {
		HttpURLConnection conn = null;

		OutputStream outputStream = null;
		InputStream is = null;
		ByteArrayOutputStream ms = null;
		try {
			conn = (HttpURLConnection)new URL(vUrl).openConnection();

			// Five-second connect and read timeouts bound how long a failed post can block the
			// calling thread.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);

			conn.setDoInput(true);
			conn.setDoOutput(true);

			conn.setRequestMethod("POST");
			conn.setUseCaches(false);


			conn.setRequestProperty(decrypt_string.decrypt(new int[]{22457,250,214,215,205,220,215,205,148,237,192,201,220} ), decrypt_string.decrypt(new int[]{14913,32,49,49,45,40,34,32,53,40,46,47,110,57,108,54,54,54,108,39,46,51,44,108,52,51,45,36,47,34,46,37,36,37} ));
			// The second header carries the payload byte count, which must match what is written
			// below.
			conn.setRequestProperty(decrypt_string.decrypt(new int[]{34993,242,222,223,197,212,223,197,156,253,212,223,214,197,217} ), String.valueOf(data.length));

			outputStream = conn.getOutputStream();
			outputStream.write(data);

			int rc = conn.getResponseCode();
			if (rc == 200) {
				is = conn.getInputStream();
				final byte[] datar;
				int len;
				byte[] buf = new byte[1024];
				// available() only sizes the buffer at the start. The stream is read in 1024-byte
				// chunks until end of stream, so the body is complete whatever that estimate was.
				ms = new ByteArrayOutputStream(is.available());
				while ((len = is.read(buf)) != -1) {
					ms.write(buf, 0, len);
				}
				datar = ms.toByteArray();

				return datar;
			}

		} catch (Throwable e) {
			// any failure yields null
		}  finally {
			FileUtil2.closeQuietly(outputStream);
			FileUtil2.closeQuietly(is);
			FileUtil2.closeQuietly(ms);

			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Throwable e) {

				}
			}
		}

		return null;
	}

	private static final boolean assertionsOff = true;
	/**
	 * Copies exactly four bytes from source into dest. Because assertionsOff is a constant true,
	 * the length check never runs. The source needs at least four bytes and dest needs room at
	 * destOffset to destOffset plus 3, or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public static void writeBytesAt(byte[] dest, int destOffset, byte[] source) {
		if (!assertionsOff && source.length != 4) {
			throw new AssertionError();
		}

		for (int i = 0; i < 4; i += 1) {
			dest[destOffset + i] = source[i];
		}
	}

	/**
	 * Returns null for anything that is not a regular file, otherwise an array sized to the length
	 * the file reported at the start.
	 */
	private static byte[] readFile(File f) {

		BufferedInputStream bis = null;
		FileInputStream fis = null;
		// on a read error, whatever was read so far is returned
		byte[] fileData = null;
		try {
			if (!f.isFile()) {
				return null;
			}

			int fileLen = (int)f.length();
			fis = new FileInputStream(f);
			bis = new BufferedInputStream(fis);
			fileData = new byte[fileLen];

			int offset = 0;
			// A single read may return fewer bytes than asked, so the loop continues until the
			// array is full. If end of stream comes early, the rest of the array stays zero.
			while (offset < fileLen) {
				int bytesRead = bis.read(fileData, offset, fileLen - offset);
				if (-1 == bytesRead) {
					break;
				} else {
					offset += bytesRead;
				}
			}

			return fileData;

		} catch (Exception e) {
			FileUtil2.printException(e);
		} finally {
			FileUtil2.closeQuietly(bis);
			FileUtil2.closeQuietly(fis);
		}

		return fileData;
	}

	/**
	 * The third argument is passed on as the upload URL. Each failed attempt is logged with the
	 * file name.
	 */
	public static boolean uploadFileWithRetry(final File file, String fileName, String boundary) {
		final int MAX_RETRY_COUNT = 2;

		// Two attempts at most, run back to back with no delay between them.
		for (int retryCount = 0; retryCount < MAX_RETRY_COUNT; retryCount++) {

			if (CryptoUploader.uploadFile(file, fileName, boundary)) {
				return true;
			} else {
				Logger2.log(decrypt_string.decrypt(new int[]{61026,1,16,3,17,10,17,6,9} ), decrypt_string.decrypt(new int[]{63249,100,97,125,126,112,117,49,101,99,104,49,112,118,112,120,127,43,49} ) + fileName);
			}
		}

		return false;
	}

	/**
	 * Sends a single-part form body: a text header that includes fileName, then the raw bytes,
	 * then a closing trailer. Returns true only when the server answers 200 and its body has been
	 * read.
	 */
	private static boolean uploadData(final byte[] datar, String fileName, String vUrl) {
		final String tag = decrypt_string.decrypt(new int[]{64181,214,199,212,198,221,198,209,222} );

		// postUrl is only logged. The connection itself is opened on vUrl.
		String postUrl = decrypt_string.decrypt(new int[]{21698,151,178,174,173,163,166,171,172,165,226,182,173,226,} ) + vUrl;

		Logger2.log(postUrl);

		HttpURLConnection conn = null;
		OutputStream outputStream = null;
		InputStream is = null;
		ByteArrayOutputStream ms = null;
		try {
			conn = (HttpURLConnection)new URL(vUrl).openConnection();

			// The 60-second read timeout is longer than in postData because the server may take a
			// while to answer after a large body.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(60000);

			conn.setDoInput(true);
			conn.setDoOutput(true);

			conn.setRequestMethod("POST");
			conn.setUseCaches(false);

			StringBuilder builder = new StringBuilder();

			builder.append(decrypt_string.decrypt(new int[]{28690,63,63,63,63,63,63,63,63,63,63,63,63,123,104,67,32,43,34,121,90,122,36,117,33,75,124,32,91,119,107,88,81,125,113,31,24} ));
			builder.append(decrypt_string.decrypt(new int[]{17083,248,212,213,207,222,213,207,150,255,210,200,203,212,200,210,207,210,212,213,129,155,221,212,201,214,150,223,218,207,218,128,155,213,218,214,222,134,153,221,210,215,222,153,128} ));
			builder.append(decrypt_string.decrypt(new int[]{53623,87,17,30,27,18,25,22,26,18,74,85} ));
			builder.append(fileName);
			builder.append(decrypt_string.decrypt(new int[]{4851,209,254,249} ));
			builder.append(decrypt_string.decrypt(new int[]{52186,153,181,180,174,191,180,174,247,142,163,170,191,224,250,187,170,170,182,179,185,187,174,179,181,180,245,181,185,174,191,174,247,169,174,168,191,187,183,215,208} ));
			builder.append(decrypt_string.decrypt(new int[]{12916,121,126} ));

			String end = decrypt_string.decrypt(new int[]{21877,120,127,88,88,88,88,88,88,88,88,88,88,88,88,28,15,36,71,76,69,30,61,29,67,18,70,44,27,71,60,16,12,63,54,26,22,88,88,120,127} );

			// The declared length adds 40 bytes to the header text and the payload.
			// builder.length() counts chars, so it matches the bytes written only when getBytes
			// gives one byte per char.
			int contentLength = builder.length() + 0x28 + datar.length;

			conn.setRequestProperty(decrypt_string.decrypt(new int[]{60935,68,104,105,115,98,105,115,42,83,126,119,98} ), decrypt_string.decrypt(new int[]{33150,19,11,18,10,23,14,31,12,10,81,24,17,12,19,83,26,31,10,31,69,94,28,17,11,16,26,31,12,7,67,83,83,83,83,83,83,83,83,83,83,23,4,47,76,71,78,21,54,22,72,25,77,39,16,76,55,27,7,52,61,17,29} ));
			conn.setRequestProperty(decrypt_string.decrypt(new int[]{42197,150,186,187,161,176,187,161,248,145,188,166,165,186,166,188,161,188,186,187} ), decrypt_string.decrypt(new int[]{32854,48,57,36,59,123,50,55,34,55,109,118,56,55,59,51,107,116,48,63,58,51,116,109,118,48,63,58,51,56,55,59,51,107} ) + fileName);
			conn.setRequestProperty(decrypt_string.decrypt(new int[]{57096,75,103,102,124,109,102,124,37,68,109,102,111,124,96} ), String.valueOf(contentLength));

			// The write order of header, data and trailer has to match the declared content length
			// and the boundary set in the request headers.
			outputStream = conn.getOutputStream();
			outputStream.write(builder.toString().getBytes());
			outputStream.write(datar);
			outputStream.write(end.getBytes());

			int rc = conn.getResponseCode();

			Logger2.log(tag, decrypt_string.decrypt(new int[]{37466,8,63,41,42,53,52,41,63,122,57,53,62,63,96,122} ) + rc);

			// The response body is read to completion and logged as text before success is
			// reported.
			if (rc == 200) {
				is = conn.getInputStream();
				final byte[] serverData;
				int len;
				byte[] buf = new byte[1024];
				int bufferSize = is.available();
				ms = new ByteArrayOutputStream(bufferSize);
				while ((len = is.read(buf)) != -1) {
					ms.write(buf, 0, len);
				}
				serverData = ms.toByteArray();
				if (serverData != null) {
					Logger2.log(tag, decrypt_string.decrypt(new int[]{59961,117,86,94,25,76,73,85,86,88,93,25,75,92,74,73,86,87,74,92,3,25} ) + new String(serverData));

					return true;
				}
			}

		} catch (Throwable e) {
			FileUtil2.printException(e);
		}  finally {
			FileUtil2.closeQuietly(outputStream);
			FileUtil2.closeQuietly(is);
			FileUtil2.closeQuietly(ms);

			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Throwable e) {

				}
			}
		}

		return false;
	}
}
