/*
 * Tests the command-line coder by running its main method and capturing what it prints. Arguments
 * give the input, the mode, and optionally "file" to treat the input as a path.
 */
package com.beltebex.base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Base64CoderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The finally block restores System.out even if main throws, so later tests print normally.
	 */
	private static byte[] run(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			Base64Coder.main(args);
		} finally {
			System.setOut(out);
		}
		return buffer.toByteArray();
	}

	@Test
	public void encodesText() {
		assertEquals("aGVsbG8gd29ybGQ=", new String(run("hello world", "encode")));
		// An unrecognized mode prints nothing.
		assertEquals(0, run("hello world", "other").length);
	}

	@Test
	public void decodesText() {
		assertEquals("hello world", new String(run("aGVsbG8gd29ybGQ=", "decode")));
	}

	@Test
	public void encodesAndDecodesFile() throws Exception {
		// Seven bytes leave one past a multiple of three, so the encoding ends with two padding
		// characters.
		byte[] data = { 0, 1, 2, 'a', 'b', 'c', 10 };
		Path in = Files.write(folder.newFile().toPath(), data);
		Path encoded = Files.write(folder.newFile().toPath(), run(in.toString(), "encode", "file"));
		assertEquals("AAECYWJjCg==", new String(Files.readAllBytes(encoded)));
		assertArrayEquals(data, run(encoded.toString(), "decode", "file"));
	}
}
