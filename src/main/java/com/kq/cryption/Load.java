/*
 * Copies a native library, bundled as a class resource, into a new temporary directory and loads
 * it from there by absolute path. Two helpers read and write a one-line version text file in the
 * system temp directory.
 */
package com.kq.cryption;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;

public class Load {
	protected static synchronized void loadLib(String libName, String version) throws IOException {
		String osName = System.getProperty("os.name");
		// Any OS name containing "win" selects Windows naming: "cryjni" becomes "cryjni.dll", and
		// otherwise it becomes "libcryjni.so".
		if (osName.toLowerCase().indexOf("win") != -1) {
			libName += ".dll";
		} else {
			libName = "lib" + libName + ".so";
		}
		// Each call creates a new, uniquely named directory, so separate loads do not overwrite
		// one another's files.
		File dir = Files.createTempDirectory("kqlib-" + version + "-").toFile();
		dir.deleteOnExit();
		File file = new File(dir, libName);
		String path = file.getAbsolutePath();
		
		{
			InputStream in = null;
			BufferedInputStream reader = null;
			FileOutputStream writer = null;
			
			try {
				in = Load.class.getResourceAsStream(libName);
				reader = new BufferedInputStream(in);
				writer = new FileOutputStream(file);

				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = reader.read(buffer)) != -1) {
					writer.write(buffer, 0, len);
				}
			} finally {
				if (in != null) {
					in.close();
				}
				
				if (writer != null) {
					writer.close();
				}
			}
			// Delete-on-exit runs in reverse order of registration, so the file is removed before
			// its directory.
			file.deleteOnExit();
		}

		System.load(path);
	}
	
	/**
	 * Returns the file's first line, or an empty string if the file is missing, empty or
	 * unreadable.
	 */
	private static String getVersion(String libName) {
		String ver = "";
		String verPath = System.getProperty("java.io.tmpdir") + File.separator + libName + ".txt";
		File file = new File(verPath);
		if (file.exists()) {
			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
				String line = br.readLine(); // 这里只读一行
				if (line != null) {
					ver = line;
				}
				br.close();
		    } catch (Exception e) {
		    	e.printStackTrace();
		    }
		}
		
		return ver;
	}
	
	/**
	 * Overwrites the version file with ver encoded as UTF-8, and only prints any failure.
	 */
	private static void setVersion(String libName, String ver) {
		String verPath = System.getProperty("java.io.tmpdir") + File.separator + libName + ".txt";
		try {
            File file = new File(verPath); 
            if (!file.exists()) {
            	file.createNewFile();
            }       
            FileOutputStream fileOutputStream = new FileOutputStream(file);        
 
            fileOutputStream.write(ver.getBytes("utf-8")); 
            fileOutputStream.flush(); 
            fileOutputStream.close(); 
        } catch (Exception e) {
        	e.printStackTrace();
        }
	}
}
