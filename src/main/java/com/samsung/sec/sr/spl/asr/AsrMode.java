/*
 * Lists the recogniser modes. Each carries an integer that init passes to native code and that
 * swigToEnum maps back to the constant.
 */
package com.samsung.sec.sr.spl.asr;

public enum AsrMode {
	NONE,
	FULL,
	PARTIAL,
	DICTATION,
	WAKEUPLESS,
	ENROLLMENT,
	FILTERING;

	private final int swigValue;

	/**
	 * The counter lives in a nested class because an enum constructor may not read the enum's own
	 * static fields; this numbers the constants NONE = 0 through FILTERING = 6.
	 */
	private AsrMode() {
		swigValue = SwigNext.next++;
	}

	private AsrMode(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	private AsrMode(AsrMode swigEnum) {
		swigValue = swigEnum.swigValue;
		SwigNext.next = swigValue+1;
	}

	public final int swigValue() {
		return swigValue;
	}

	public static AsrMode swigToEnum(int swigValue) {
		AsrMode[] swigValues = AsrMode.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (AsrMode swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + AsrMode.class + " with value " + swigValue);
	}

	private static class SwigNext {
		private static int next = 0;
	}
}
