/*
 * Wraps any codec failure as an unchecked exception that keeps its cause.
 */
package app.audio.encode

class CodecException(cause: Throwable) : RuntimeException(cause)
