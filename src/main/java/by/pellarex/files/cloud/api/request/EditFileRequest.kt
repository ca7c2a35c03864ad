/*
 * Carries a new file name, or copies one from a CloudFile.
 */
package by.pellarex.files.cloud.api.request

import by.pellarex.files.db.CloudFile

data class EditFileRequest(val name:String){
    constructor(file: CloudFile):this(file.name)
}
