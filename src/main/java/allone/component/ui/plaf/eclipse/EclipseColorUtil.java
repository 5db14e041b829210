/*
 * Derives lighter shades of a base colour and paints a dotted selection frame. Each shade helper
 * applies a per-channel formula that moves the value toward white, clamps the result to 255 and
 * builds a new Color. The blend helpers differ only in the factor they pass to blendColor.
 */
package allone.component.ui.plaf.eclipse;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;


public class EclipseColorUtil {

    /**
     * Zero-length dashes with gaps of 2; the square caps turn each one into a dot, so lines come
     * out dotted every second pixel.
     */
    private static final BasicStroke dashedStroke = new BasicStroke(
        1.0f,
        BasicStroke.CAP_SQUARE,
        BasicStroke.JOIN_ROUND,
        1.0f,
        new float[]{0,2,0,2},
        0 );
    
    

    final static double lightFactor=0.67;
    final static double mediumFactor=0.78;
    final static double strongFactor=0.86;
    
    static Color lightenSoft(Color c) {
        int r = softChannel(c.getRed());
        int g = softChannel(c.getGreen());
        int b = softChannel(c.getBlue());

        if(r >= 255) r = 255;
        if(g >= 255) g = 255;
        if(b >= 255) b = 255;

        return new Color(r,g,b);
    }
    /**
     * Maps 0..255 onto 219..255, and the added 0.5 rounds the cast: 128 gives 237.
     */
    static int softChannel(int c){
        return (int)(c*36.0/255.0+219.5);
    }
    static Color lightenMid(Color c){
        int r = midChannel(c.getRed());
        int g = midChannel(c.getGreen());
        int b = midChannel(c.getBlue());
        if(r >= 255) r = 255;
        if(g >= 255) g = 255;
        if(b >= 255) b = 255;

        return new Color(r,g,b);
    }
    /**
     * Maps 0..255 onto 179..255 with rounding: 100 gives 209.
     */
    static int midChannel(int c){
        return (int)(c*76.0/255.0+179.5);
    }
    static Color lightenBright(Color c){
        int r = brightChannel(c.getRed());
        int g = brightChannel(c.getGreen());
        int b = brightChannel(c.getBlue());
        if(r >= 255) r = 255;
        if(g >= 255) g = 255;
        if(b >= 255) b = 255;

        return new Color(r,g,b);
    }
    static int brightChannel(int c){
        return (int)(c*36.0/255.0+219.5);
    }
    
    static Color xpMenuTint(Color col){
        Color tintCol;
        // Two exact colours get fixed tints. Any other colour gets 35 added to each channel and is
        // then clamped, so (100,150,240) becomes (135,185,255).
        if(col.getRed() == 0xD4 && col.getGreen() == 0xD0 && col.getBlue() == 0xC8)
            tintCol = new Color(0xF7, 0xF3, 0xE9);
        else if(col.getRed() == 0xEC && col.getGreen() == 0xE9 && col.getBlue() == 0xD8)
            tintCol = new Color(0xFF, 0xFB, 0xE9);
        else {
            int r = col.getRed()+35;
            int g = col.getGreen()+35;
            int b = col.getBlue()+35;
            if(r >= 255) r = 255;
            if(g >= 255) g = 255;
            if(b >= 255) b = 255;
    
            tintCol = new Color(r,g,b);
        }
        return tintCol;
    }

    public static void paintDashedFrame(Graphics2D g, Rectangle r, Color dashedColor) {
    	Stroke temp = g.getStroke();

    	g.setColor(Color.white);
    	g.fillRect(r.x,r.y,r.width,r.height);
    	g.setColor(dashedColor);
		g.setStroke(dashedStroke);
    	
    	// Odd columns start one pixel lower, which staggers the dots between neighbouring columns.
    	for (int i=0;i<r.width;i++){
    		if (i%2==0){
    	    	g.drawLine(r.x+i, r.y, r.x+i, r.y+r.height-1);
    		}else{
    			g.drawLine(r.x+i, r.y+1, r.x+i, r.y+r.height-1);
    		}
    	}
    	
    	// Only the stroke is restored; the current colour stays dashedColor.
    	g.setStroke(temp);
    }

    
    /**
     * Moves the channel that fraction of the way to 255 and truncates: 100 with 0.67 gives
     * 155*0.67+100 = 203.85, so 203.
     */
    static int blendChannel(int channel, double factor) {
        int blend = (int) ((0xFF - channel) * factor + channel);
        return blend;
    }
    static Color blendColor(Color c, double factor) {
        int r = blendChannel(c.getRed(), factor);
        // Green gets one extra step, so grey 100 with 0.67 becomes (203,204,203); the clamp below
        // catches green 255 turning into 256.
        int g = blendChannel(c.getGreen(), factor)+1;
        int b = blendChannel(c.getBlue(), factor);

        if(r >= 255) r = 255;
        if(g >= 255) g = 255;
        if(b >= 255) b = 255;

        return new Color(r,g,b);
    }

    static Color blendLight(Color c) {
        return blendColor(c, lightFactor);
    }

    static Color blendMedium(Color c) {
        return blendColor(c, mediumFactor);
    }

    static Color blendStrong(Color c) {
        return blendColor(c, strongFactor);
    }

    
}
