/*
 * Holds one news entry tied to an instrument: an index, a price, a title and text, an optional
 * image, a start and end date, and a Swing Action. No field is validated or copied; each setter
 * stores the reference it is given and each getter returns it. PriceLineCanvas reads the price,
 * the title and both dates to place and label a horizontal line.
 */
package allone.wrtc.frame.canvas.news;

import allone.wrtc.datastore.comm.Instrument;

import java.awt.Image;
import java.util.Date;

public class NewsItem {

	private Instrument instrument;
	private int index;
	private double price;
	private String title;
	private String text;
	private Image image;
	private Date startDate;
	private Date endDate;

	private javax.swing.Action action;	//新闻条与具体操作的关联

	/**
	 * Leaves references null and the price and index at zero; PriceLineCanvas treats a null start
	 * or end date as ready without its range check.
	 */
	public NewsItem(){};
	public NewsItem(Instrument instrument,int index,double price,String title,
			String text,Image image,Date start,Date end,javax.swing.Action action){
		  this.instrument = instrument;
		  this.index = index;
		  this.price = price;
		  this.title = title;
		  this.text = text;
		  this.image = image;
		  this.startDate = start;
		  this.endDate = end;
		  this.action = action;
	}

	public javax.swing.Action getAction() {
		return action;
	}
	public void setAction(javax.swing.Action action) {
		this.action = action;
	}
	public Instrument getInstrument() {
		return instrument;
	}
	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public Image getImage() {
		return image;
	}
	public void setImage(Image image) {
		this.image = image;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
