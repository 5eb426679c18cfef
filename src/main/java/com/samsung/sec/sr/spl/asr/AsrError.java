package com.samsung.sec.sr.spl.asr;

/**
 * Each constant carries an explicit numeric code that is reported by getCode. Declaration order
 * does not match the codes, so ordinal() cannot stand in for a code.
 */
public enum AsrError {
  /**
   * Status callback listener is not set.
   */
  NO_STATUS_LISTENER(100),
  /**
   * Result callback listener is not set.
   */
  NO_RESPONSE_LISTENER(101),
  /**
   * <code>init</code> is called when decoding.
   */
  INIT_CALLED_WHEN_DECODING(102),
  /**
   * <code>deinit</code> is called when decoding.
   */
  DEINIT_CALLED_WHEN_DECODING(106),
  /**
   * <code>startDecoding</code> is called when decoding.
   */
  START_FAILED_INAPPROPRIATE_STATUS(107),
  /**
   * Components initialisation is failed.
   */
  INIT_FAILED(110),
  /**
   * <code>init</code> or <code>initialize</code> is not called.
   */
  INIT_NOT_CALLED(120),
  /**
   * <code>startDecoding</code> is not called.
   */
  START_NOT_CALLED(123),
  /**
   * Invalid logic error occurred.
   * Try again after calling <code>deinit</code> and <code>init</code> or <code>initialize</code> again.
   */
  INVALID_LOGIC_ERROR(999),
  /**
   * Cannot create a record file.
   */
  RECORD_CANNOT_MAKE_FILE(103),
  /**
   * Cannot write the record file.
   */
  RECORD_CANNOT_WRITE_FILE(104),
  /**
   * Cannot save the record file.
   */
  RECORD_CANNOT_SAVE_FILE(105),
  /**
   * <code>prepare</code> is called when decoding.
   */
  PREPARE_FAILED_INAPPROPRIATE_STATUS(108),
  /**
   * Decoding is failed by <code>cancel()</code>.
   */
  DECODING_FAILED_INTERRUPTED(109),

  /**
   * Has no description of its own; its code is 111.
   */
  PREPARE_FAILED(111),
  /**
   * eASR language pack model cannot be used.
   */
  PREPARE_CANNOT_USE_LM(112),
  /** feature type is not valid. */
  FEATURE_TYPE_INVALID(113),
  /** configuration file contains unsupported options. */
  CONFIG_UNSUPPORTED_OPTION(114),
  /** configuration file does not contain necessary options. */
  CONFIG_MISSING_OPTION(115),
  /** name is already taken by some model. */
  PREPARE_DUPLICATED_NAME(116),
  /** bpe code file is invalid. */
  PREPARE_INVALID_BPE_CODE(117),
  /** failed to parse arpa lm file. */
  PREPARE_INVALID_ARPA(118),
  /** weight is negative. */
  PREPARE_NEGATIVE_WEIGHT(119),
  /**
   * <code>prepare</code> is called when decoding.
   */
  PREPARE_CALLED_WHEN_DECODING(121),
  /**
   * startDecoding returns error.
   */
  START_FAILED(122),
  /**
   * decoding is not finished in time after receiving the end point.
   */
  TIMEOUT(124),
  /**
   * cannot read a wav file.
   */
  CANNOT_READ_FILE(125),
  /**
   *  Internal development code for debugging.
   */
  DEV_WAV_FILE(1000);


  /**
   * All codes are distinct and fall in 100–125, plus 999 and 1000.
   */
  private int code;

  private AsrError(int code) {
    this.code = code;
  }

  public int getCode() {
    return this.code;
  }
}
