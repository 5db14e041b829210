package unnamed;

import java.awt.Font;

/**
 * Mutable set of fonts, all "Dialog", plain unless noted. Sizes in points: default and title 12,
 * header 13, small 8, button and menu 9, tiny 7; report description and table 12, table head 12
 * bold, printed page number 8, description 10, head 9 bold, rows 9. Setters store fonts as given.
 * Each instance starts from these defaults.
 */
public class FontScheme {
    private Font defaultFont = new Font("Dialog", Font.PLAIN, 12);

    private Font titleFont = new Font("Dialog", Font.PLAIN, 12);

    private Font headerFont = new Font("Dialog", Font.PLAIN, 13);

    private Font smallFont = new Font("Dialog", Font.PLAIN, 8);

    private Font buttonFont = new Font("Dialog", Font.PLAIN, 9);

    private Font menuFont = new Font("Dialog", Font.PLAIN, 9);

    private Font tinyFont = new Font("Dialog", Font.PLAIN, 7);

    private Font desFont = new Font("Dialog", Font.PLAIN, 12);

    private Font tableFont = new Font("Dialog", Font.PLAIN, 12);

    private Font tableHeadFont = new Font("Dialog", Font.BOLD, 12);

    private Font pageNumberFont = new Font("Dialog", Font.PLAIN, 8);

    private Font printDesFont = new Font("Dialog", Font.PLAIN, 10);

    private Font printHeadFont = new Font("Dialog", Font.BOLD, 9);

    private Font rowFont = new Font("Dialog", Font.PLAIN, 9);

    public Font getDefaultFont() {
        return defaultFont;
    }

    public Font getSmallFont() {
        return smallFont;
    }

    public Font getTinyFont() {
        return tinyFont;
    }

    public Font getTitleFont() {
        return titleFont;
    }

    public Font getHeaderFont() {
        return headerFont;
    }

    public Font getMenuFont() {
        return menuFont;
    }

    public Font getButtonFont() {
        return buttonFont;
    }

    public void setTinyFont(Font tinyFont) {
        this.tinyFont = tinyFont;
    }

    public void setSmallFont(Font smallFont) {
        this.smallFont = smallFont;
    }

    public void setDefaultFont(Font defaultFont) {
        this.defaultFont = defaultFont;
    }

    public void setButtonFont(Font buttonFont) {
        this.buttonFont = buttonFont;
    }

    public void setMenuFont(Font menuFont) {
        this.menuFont = menuFont;
    }

    public void setTitleFont(Font titleFont) {
        this.titleFont = titleFont;
    }

    public void setHeaderFont(Font headerFont) {
        this.headerFont = headerFont;
    }

    /**
     * Fonts of the report descriptions and tables on screen.
     */
    public Font getDesFont() {
        return desFont;
    }

    public Font getTableFont() {
        return tableFont;
    }

    public Font getTableHeadFont() {
        return tableHeadFont;
    }

    /**
     * Fonts of the printed report.
     */
    public Font getPageNumberFont() {
        return pageNumberFont;
    }

    public Font getPrintDesFont() {
        return printDesFont;
    }

    public Font getPrintHeadFont() {
        return printHeadFont;
    }

    public Font getRowFont() {
        return rowFont;
    }
}
