/*
 * Holds guess details keyed by string in a HashMap that starts empty and that the setter replaces
 * wholesale.
 */
package com.zendedex.beans.guess;

import com.zendedex.library.entity.DBaseEntity;

import java.util.HashMap;

/**
 * 竞猜信息
 */

public class GQGuessMapBean extends DBaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared as HashMap rather than Map, so callers must pass that concrete type.
	 */
	private HashMap<String,GQGuessMatchBean> guessMap = new HashMap<String,GQGuessMatchBean>();

	public HashMap<String, GQGuessMatchBean> getGuessMap() {
		return guessMap;
	}

	public void setGuessMap(HashMap<String, GQGuessMatchBean> guessMap) {
		this.guessMap = guessMap;
	}
}
