/*
 * Loads a user settings XML file into a subclass when the object is constructed, and writes the
 * subclass's text back to that file on save. The constructor stores the file and at once runs
 * parseUserSettingInfo, which indexes the file with VTD-XML and hands the navigator to the
 * subclass hook parseUserSetting. The outcome is kept for isParseUserSettingSucceed.
 */
package allone.ex01.client.config;

import allone.ex01.client.util.IOUtil;

import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.File;

/**
 * 用户配置信息处理的抽象父类.
 */
public abstract class AbstractUserSettingHandler implements UserSettingHandler {
    /** 系统配置文件 */
    private File configFile;
    /** 解析用户配置信息是否成功 */
    private boolean parseCfgSucceed = false;

    /**
     * 构造函数
     *
     * @param configFile
     *            配置文件
     */
    public AbstractUserSettingHandler(File configFile) {
        this.configFile = configFile;

        // Parsing runs inside the constructor, so the subclass's parseUserSetting and any override
        // of getUserSettingFile execute before the subclass's own field initializers and
        // constructor body.
        parseCfgSucceed = parseUserSettingInfo();
    }

    /**
     * 方法描述：该方法返回是否成功解析配置文件.
     *
     * @return boolean 解析用户配置信息是否成功
     */
    public boolean isParseUserSettingSucceed() {
        return parseCfgSucceed;
    }
    
    /**
     * 方法描述：该方法实现了接口UserSettingHandler中的方法，该方法会判断文件是否存在(通过方法{@code getUserSettingFile}获取文件)
     * 然后调用抽象方法{@code parseUserSetting}
     *
     * @return boolean 是否成功解析
     */
    @Override
    public final boolean parseUserSettingInfo() {
        boolean result = false;
        File configFile = this.getUserSettingFile();

        // Namespace awareness is off in the parse below. A null, missing or malformed file skips
        // the hook and yields false.
        if (configFile != null && configFile.exists()) {
            VTDGen vg = new VTDGen();

            if (vg.parseFile(configFile.getAbsolutePath(), false)) {
                result = parseUserSetting(vg.getNav());
            }
        }

        return result;
    }

    @Override
    public final boolean saveUserSettingInfo() {
        return IOUtil.saveTextInfoToFile(this.getUserSettingInfo(), getUserSettingFile());
    }
    
    /**
     * 方法描述：获得配置文件.
     *
     * @return {@code File} 配置文件
     */
    @Override
    public File getUserSettingFile() {
        return configFile;
    }
   
    /**
     * 方法描述：解析用户配置的抽象方法.
     *
     * @param vn
     *            解析用户配置返回的VTDNav实例
     * @return {@code boolean} 是否解析成功
     */
    protected abstract boolean parseUserSetting(VTDNav vn);
}
