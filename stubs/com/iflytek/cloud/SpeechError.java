/* Stand-in for iFlytek's SpeechError (com.iflytek.cloud.SpeechError): a speech failure. */
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
