/*
 * Bilingual content record: an id, an image string, and English and Spanish title, text and video
 * URL, all filled through setters. The two text setters normalize bullet characters as they store.
 */
package com.zalvanex.incarceration.models;

public class Article {
	String id;
	String titleEnglish;
	String titleSpanish;
	String textEnglish;
	String textSpanish;
	String image;
	String englishVideoURL;
	String spanishVideoURL;

	public String getSpanishVideoURL() {
		return spanishVideoURL;
	}

	public void setSpanishVideoURL(String spanishVideoURL) {
		this.spanishVideoURL = spanishVideoURL;
	}

	public String getEnglishVideoURL() {
		return englishVideoURL;
	}

	public void setEnglishVideoURL(String englishVideoURL) {
		this.englishVideoURL = englishVideoURL;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitleEnglish() {
		return titleEnglish;
	}

	public void setTitleEnglish(String titleEnglish) {
		this.titleEnglish = titleEnglish;
	}

	public String getTitleSpanish() {
		return titleSpanish;
	}

	public void setTitleSpanish(String titleSpanish) {
		this.titleSpanish = titleSpanish;
	}

	public String getTextEnglish() {
		return textEnglish;
	}

	/**
	 * Each ● becomes a bullet and a space, e.g. "●Step one" is stored as "• Step one". Null and
	 * text without ● are stored unchanged. The pattern has no regex metacharacters, so replaceAll
	 * matches it literally.
	 */
	public void setTextEnglish(String textEnglish) {
		this.textEnglish = (textEnglish != null && textEnglish.contains("●")) ? textEnglish
				.replaceAll("●", "• ") : textEnglish;
	}

	public String getTextSpanish() {
		return textSpanish;
	}

	public void setTextSpanish(String textSpanish) {
		this.textSpanish = (textSpanish != null && textSpanish.contains("●")) ? textSpanish
				.replaceAll("●", "• ") : textSpanish;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
