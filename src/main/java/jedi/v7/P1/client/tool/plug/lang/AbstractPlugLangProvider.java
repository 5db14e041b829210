/*
 * Base for plug language providers that loads a key/value resource file when constructed and looks
 * up texts in it, falling back to the key itself. The default file is config/lang/lang under the
 * working directory, read in the given locale with UTF-16 unless an encoding is supplied. A null
 * filePath keeps that default.
 */
package jedi.v7.P1.client.tool.plug.lang;

import allone.util.resource.KeyValueResource;

import java.io.File;
import java.util.Locale;

/**
 * 支持多语言绩效.
 */
public abstract class AbstractPlugLangProvider implements PlugLangProvider{
	
	private String filePath = System.getProperty("user.dir") +File.separator
			+ "config" + File.separator + "lang" + File.separator + "lang" ;
	/**
	 * 语言文件名.
	 */
	public final static String langFileName = "lang" ;
	private Locale locale ;
	private String encoding ;
	
	/**
	 * 构造函数.
	 */
	public AbstractPlugLangProvider(Locale locale){
		this( null , locale , "UTF-16" );
	}
	
	/**
	 * 构造函数.
	 * @param locale
	 * @param filePath	语言文件路径.
	 */
	public AbstractPlugLangProvider(String filePath, Locale locale){
		this( filePath , locale  , "UTF-16" );
	}
	
	
	/**
	 * 构造函数.
	 * @param filePath
	 * @param locale
	 */
	public AbstractPlugLangProvider(String filePath, Locale locale, String encoding){
		super();
		if(filePath != null)
			this.filePath = filePath;
		this.locale = locale ;
		this.encoding = encoding;
		init();
	}
	
	/**
	 * 加载语言文件 .
	 */
	private void init(){
		try{
			kvr = KeyValueResource.loadFileLocale(filePath, locale, encoding );
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * 存储语言文件的资源类.
	 */
	protected static KeyValueResource kvr ;
	
	@Override
	public String getText(String key) {
		// A null resource or a missing key returns the key unchanged, so untranslated labels show
		// their keys.
		String sText = kvr == null ? null : kvr.getString(key);
		return sText == null ? key : sText ;
	}

	@Override
	public Locale getLocale() {
		return this.locale ;
	}

	@Override
	public String getLangFilePath() {		
		return filePath ;
	}
}
