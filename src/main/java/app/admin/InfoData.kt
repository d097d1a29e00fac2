/*
 * One name and value pair shown in the information section.
 */
package app.admin

data class InfoData(val infoName: String, val infoValue: String)
