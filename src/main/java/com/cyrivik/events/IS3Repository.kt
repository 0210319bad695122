/*
 * Uploads a file given as bytes or a local path, returning a nullable string.
 */
package com.cyrivik.events

interface IS3Repository {
	suspend fun uploadFile(fileName:String,mimeType:String,bytes:ByteArray):String?
	suspend fun uploadFile(fileName:String,mimeType:String,filePath: String):String?
	
}
