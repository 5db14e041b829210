/*
 * Holds one marker entry like NewsItem, but with a single start date and no end date. NewsMarker
 * reads its price, image, text, instrument, index and start date to decide readiness and
 * placement. Setters store references as given, and no field is checked.
 */
package allone.wrtc.frame.canvas.news;

import allone.wrtc.datastore.comm.Instrument;

import java.awt.Image;
import java.util.Date;

import javax.swing.Action;

public class SimpleNewsItem{

	private Instrument instrument;
	private int index;
	private double price;
	private String title;
	private String text;
	private Image image;
	private Date startDate; //NewsMarker // 没有endDate;

	private Action action;

	public SimpleNewsItem(){};
	public SimpleNewsItem(Instrument instrument,int index,double price,String title,
			String text,Image image,Date start,Action action){
		 this.instrument = instrument;
		  this.index = index;
		  this.price = price;
		  this.title = title;
		  this.text = text;
		  this.image = image;
		  this.startDate = start;
		  this.action = action;
	}
	public Action getAction() {
		return action;
	}
	public void setAction(Action action) {
		this.action = action;
	}
	/**
	 * Package-private, unlike the other getters, so only classes in this package, such as
	 * NewsMarker, can read the instrument.
	 */
	Instrument getInstrument() {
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


}
