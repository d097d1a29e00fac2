/*
 * Describes app processes as ProcessRecord values, using ActivityManager's list of running
 * processes. listSameUidProcesses keeps the processes that share this app's uid and flags the one
 * named like the application's default process. findCurrentProcess picks the entry with this
 * process's pid. If none matches, it builds a bare record from the pid and the name the platform
 * reports.
 */
package app.crashreport

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.ProcessInfoMessage.Process.ProcessInfo

object ProcessInfoProvider {

    fun findCurrentProcess(context: Context): ProcessInfo.ProcessRecord {
        val myPid = Process.myPid()
        // If the list lacks this pid, the fallback record has importance 0 and isDefaultProcess
        // false, even for the main process.
        return listSameUidProcesses(context).firstOrNull { it.pid == myPid }
            ?: buildProcessRecord(processName = currentProcessName(), pid = myPid)
    }

    fun listSameUidProcesses(context: Context): List<ProcessInfo.ProcessRecord> {
        val uid = context.applicationInfo.uid
        val defaultName = context.applicationInfo.processName
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A failed service lookup or a null runningAppProcesses both become an empty list, which
        // makes findCurrentProcess use its fallback.
        return (manager?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                ProcessInfo.ProcessRecord.builder()
                    .processName(it.processName)
                    .pid(it.pid)
                    .importance(it.importance)
                    .isDefaultProcess(it.processName == defaultName)
                    .build()
            }
    }

    /**
     * Process.myProcessName needs API 33 and Application.getProcessName needs API 28, so older
     * devices get an empty name.
     */
    private fun currentProcessName(): String =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
            else -> ""
        }

    /**
     * Leaves isDefaultProcess at its false default, so setting that flag needs buildProcessRecord.
     */
    fun createDefaultProcessRecord(processName: String, pid: Int, importance: Int): ProcessInfo.ProcessRecord =
        buildProcessRecord(processName, pid, importance)

    fun buildProcessRecord(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ProcessInfo.ProcessRecord {
        return ProcessInfo.ProcessRecord.builder()
            .processName(processName)
            .pid(pid)
            .importance(importance)
            .isDefaultProcess(isDefaultProcess)
            .build()
    }
}
