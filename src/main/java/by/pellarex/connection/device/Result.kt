/*
 * Marker interface implemented by ParameterResult and ParamsResult, with no members.
 */
package by.pellarex.connection.device

interface Result
