/*
 * Overrides the defaults in ClientImage from a key/value file at config/image/image under the
 * working directory, read in the encoding Configuration gives. updateImage first resets the class
 * list, then loads the file. Only when loading succeeds does it copy each value into the
 * same-named public static field of every listed class. A failed load prints the stack trace and
 * changes nothing.
 */
package allone.ex01.client.config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Set;

import allone.util.resource.KeyValueResource;
import unnamed.LoginActionSource;

/**
 * 加载并管理 ALLONE客户端的图片信息
 *
 */
public class ClientImageCaptain implements LoginActionSource{
	protected static KeyValueResource kvr;
	protected static ArrayList classList = new ArrayList();
	
	public static final String imageCfgFileName="image";

	private static boolean initClientImageCaptain(){
		initClassList();
		return initKVResource();
	}
	
	private static void initClassList(){
		classList.clear();
		
		classList.add(ClientImage.class);
		
	}

	private static boolean initKVResource(){
		String path = System.getProperty("user.dir") + File.separator + "config" + File.separator + "image" + File.separator + imageCfgFileName;
		boolean success = true;
		try {
			kvr = KeyValueResource.loadResourceDefault(path,Configuration.getPropFileEncoding());
			
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}
	
	private static void updateClientImage() {
		try {
			if (kvr != null)
				for (String s : (Set<String>) kvr.getValues().keySet()) {
					Object value = kvr.getObject(s);

					synchronized (classList) {
						for (int i = 0; i < classList.size(); i++) {
							Class c = (Class) classList.get(i);

							try {
								// getField throws NoSuchFieldException for a key with no public
								// field of that name, so the empty catch is what skips unknown
								// keys.
								Field f = c.getField(s);

								if (f != null)
									f.set(c, value);
							} catch (Exception exception) {
							}
						}
					}
				}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void updateImage() {
		if(initClientImageCaptain())
			updateClientImage();
	}
	
}
