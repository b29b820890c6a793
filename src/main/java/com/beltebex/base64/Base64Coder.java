/*
 * Command-line Base64 tool: the first argument is the input text, or a file path when the third is
 * "file", and the second picks "encode" or "decode". Input is staged in the two static fields
 * before the mode branch reads them; any other mode prints nothing.
 */
package com.beltebex.base64;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.bind.DatatypeConverter;

public class Base64Coder {

	private static byte[] mInputBytes;
	private static String mInputString;

	public Base64Coder() {

	}

	public static void main (String[] args) {
		String input = args[0];
		String mode = args[1];
		// The third argument is optional; "file" treats the input as a file path
		String fileMode = args.length > 2 ? args[2] : null;

		if (args.length > 2 && (fileMode.compareTo("file") == 0)) {
			prepareFileInput(input);
		} else {
			mInputBytes = input.getBytes();
			mInputString = input;
		}

		if (mode.compareTo("encode") == 0) {
			String output = DatatypeConverter.printBase64Binary(mInputBytes);
			System.out.print(output);
		} else if (mode.compareTo("decode") == 0) {
			byte[] output = DatatypeConverter.parseBase64Binary(mInputString);
			try {
				// write sends the decoded bytes raw, so binary output is not altered by charset
				// conversion.
				System.out.write(output);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static void prepareFileInput(String filePath) {
		FileInputStream in;

		try {
			in = new FileInputStream(filePath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			System.exit(1);
			// The return lets the compiler treat in as assigned below, since it cannot know exit
			// never returns.
			return;
		}

		try {
			byte[] data = new byte[in.available()];
			new DataInputStream(in).readFully(data);
			in.close();

			mInputBytes = data;
			mInputString = new String(data);

		} catch (IOException e) {
			e.printStackTrace();
			System.exit(1);
			return;
		}
	}
}
