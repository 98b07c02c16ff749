/*
 * Holds one question as an id with English and Spanish wording; the no-argument constructor builds
 * it empty for the setters to fill, the other sets all three fields at once.
 */
package com.zalvanex.incarceration.models;

public class Question {
	String id;
	String questionEnglish;
	String questionSpanish;
	
	public Question(){}

	public Question(String id, String questionEnglish, String questionSpanish) {
		super();
		this.id = id;
		this.questionEnglish = questionEnglish;
		this.questionSpanish = questionSpanish;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getQuestionEnglish() {
		return questionEnglish;
	}

	public void setQuestionEnglish(String questionEnglish) {
		this.questionEnglish = questionEnglish;
	}

	public String getQuestionSpanish() {
		return questionSpanish;
	}

	public void setQuestionSpanish(String questionSpanish) {
		this.questionSpanish = questionSpanish;
	}
}
