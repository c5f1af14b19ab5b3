/*
 * Logs to logcat and appends each entry to a text file. Every public level method funnels into
 * printLog, which, when logging is on, takes the caller's location from the stack, writes a
 * prefixed entry to the file, then logs it at the matching priority; the JSON type pretty-prints
 * inside a box. File writes are serialized on lock, and the file restarts once it exceeds
 * maxFileSize.
 */
package com.android.bastillepost.utils

import android.os.Environment
import android.text.TextUtils
import android.util.Log
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * @description 日誌工具
 * @usage BLog.d("message")
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
object BLog {
    /**
     * Used to split pretty-printed JSON into lines; file entries use a fixed CRLF instead.
     */
    private val LINE_SEPARATOR = System.getProperty("line.separator")
    private const val DEFAULT_MESSAGE = "execute"
    private const val VERBOSE_LEVEL = 1
    private const val DEBUG_LEVEL = 2
    private const val INFO_LEVEL = 3
    private const val WARN_LEVEL = 4
    private const val ERROR_LEVEL = 5
    private const val ASSERT_LEVEL = 6
    /**
     * Not a logcat priority: it selects the pretty-printing branch in printLog, which logs at
     * debug level.
     */
    private const val JSON = 7
    private const val JSON_INDENT = 4
    /**
     * Compared with the file length in bytes before appending, and used as the character cap when
     * reading back.
     */
    private const val maxFileSize = 200000L
    private const val fileName = "debug.log"
    /**
     * Monitor for writeLogFile, so entries from different threads do not interleave or race the
     * size check.
     */
    private val lock = Object()

    /**
     * The switch of the log .
     */
    private var showLog = true

    /**
     * Directory only; getLogFilePath adds the file name, and the two-argument init replaces it.
     */
    private var filePath = Environment.getExternalStorageDirectory().absolutePath + "/Log"

    /**
     * Initialization
     *
     * @param isShowLog log日志开关
     */
    fun init(isShowLog: Boolean) {
        showLog = isShowLog
    }

    /**
     * Get The Current Method Name
     */
    fun v() = printLog(VERBOSE_LEVEL, null, DEFAULT_MESSAGE)

    fun v(msg: String?) = printLog(VERBOSE_LEVEL, null, msg)

    fun v(tag: String?, msg: String?) = printLog(VERBOSE_LEVEL, tag, msg)

    /**
     * Get The Current Method Name
     */
    fun d() = printLog(DEBUG_LEVEL, null, DEFAULT_MESSAGE)

    fun d(msg: String?) = printLog(DEBUG_LEVEL, null, msg)

    fun d(tag: String?, msg: String?) = printLog(DEBUG_LEVEL, tag, msg)

    /**
     * Get The Current Method Name
     */
    fun i() = printLog(INFO_LEVEL, null, DEFAULT_MESSAGE)

    fun i(msg: String?) = printLog(INFO_LEVEL, null, msg)

    fun i(tag: String?, msg: String?) = printLog(INFO_LEVEL, tag, msg)

    /**
     * Get The Current Method Name
     */
    fun w() = printLog(WARN_LEVEL, null, DEFAULT_MESSAGE)

    fun w(msg: String?) = printLog(WARN_LEVEL, null, msg)

    fun w(tag: String?, msg: String?) = printLog(WARN_LEVEL, tag, msg)

    /**
     * Get The Current Method Name
     */
    fun e() = printLog(ERROR_LEVEL, null, DEFAULT_MESSAGE)

    fun e(msg: String?) = printLog(ERROR_LEVEL, null, msg)

    fun e(tag: String?, msg: String?) = printLog(ERROR_LEVEL, tag, msg)

    /**
     * Get The Current Method Name
     */
    fun a() = printLog(ASSERT_LEVEL, null, DEFAULT_MESSAGE)

    fun a(msg: String?) = printLog(ASSERT_LEVEL, null, msg)

    fun a(tag: String?, msg: String?) = printLog(ASSERT_LEVEL, tag, msg)

    /**
     * @param jsonFormat required, will be formated if not null.
     * @param tag        tag
     */
    fun json(jsonFormat: String?) = printLog(JSON, null, jsonFormat)

    fun json(tag: String?, jsonFormat: String?) = printLog(JSON, tag, jsonFormat)

    /**
     * 记录log到文件,检测日志文件的大小
     */
    private fun writeLogFile(msg: String, clear: Boolean = false) {
        synchronized(lock) {
            try {
                val logFile = File(getLogFilePath())
                val parentFile = logFile.parentFile
                // Missing directories are created before the file, since createNewFile needs an
                // existing parent.
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
                if (!logFile.exists()) {
                    logFile.createNewFile()
                }
                val writer: FileWriter
                // 大小作用于附加
                if (logFile.exists()) {
                    // Appends while the file is at most 200000 bytes; at 200001 bytes the next
                    // entry opens in overwrite mode, so the file restarts holding only that entry.
                    // clear also forces overwrite.
                    writer = if (logFile.length() <= maxFileSize && !clear) {
                        FileWriter(logFile, true)
                    } else {
                        FileWriter(logFile, false)
                    }
                } else {
                    writer = FileWriter(logFile, false)
                }
                // Opening without append has already truncated the file to zero length, so closing
                // here leaves it empty.
                if (clear) {
                    writer.close()
                    return
                }
                val date = Date()
                val dateTime = SimpleDateFormat("MM-dd HH:mm:ss").format(date)
                writer.write(String.format("[%s] %s", dateTime, msg))
                writer.write('\r'.code)
                writer.write('\n'.code)
                writer.flush()
                writer.close()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 清空日志
     */
    fun clearLog() {
        // The empty message is never written; the clear flag truncates and returns first.
        writeLogFile("", true)
    }

    /**
     * 读取文件日志内容
     *
     * @return 日志内容
     */
    fun readLogText(): String {
        var reader: FileReader? = null
        try {
            val file = File(getLogFilePath())
            if (!file.exists()) {
                return ""
            }
            val fileSize = file.length()
            reader = FileReader(file)
            // Keeps the tail: for a 250000-byte file it skips 50000 characters and then reads up
            // to 200000; a smaller file is read from the start.
            reader.skip(max(0, fileSize - maxFileSize))
            val chars = CharArray(
                min(
                    fileSize, maxFileSize
                ).toInt()
            )
            reader.read(chars)
            return String(chars).trim { it <= ' ' }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return ""
    }

    /**
     * 定位LOG到本地
     */
    fun init(isShowLog: Boolean, path: String) {
        this.filePath = path
        this.showLog = isShowLog
    }

    private fun getLogFilePath(): String {
        // Yields filePath, the platform separator, then debug.log, e.g. "<filePath>/debug.log".
        return StringBuffer().append(filePath)
            .append(File.separatorChar)
            .append(fileName)
            .toString()
    }

    /**
     * Print Log Message
     */
    private fun printLog(type: Int, tagStr: String?, msg: String?) {
        // With logging off, nothing goes to the file or to logcat.
        if (!showLog) {
            return
        }
        // Index 4 is read as the frame of the code that called the public BLog method, so adding
        // or removing a layer between that method and printLog changes which location is reported.
        val trace = Thread.currentThread().stackTrace
        val fileName = trace[4].fileName
        val methodName = trace[4].methodName
        val lineNumber = trace[4].lineNumber
        val tag = tagStr ?: fileName
        val head = (methodName.substring(0, 1).uppercase(Locale.getDefault()) + methodName.substring(1))
        val builder = StringBuilder()
        // Builds a prefix like "[ (MainActivity.kt:42)#OnCreate ] " with the method name's first
        // letter capitalized, followed by the message.
        builder.append("[ (")
            .append(fileName)
            .append(":")
            .append(lineNumber)
            .append(")")
            .append("#")
            .append(head)
            .append(" ] ")
        // JSON text is kept out of the prefix; it is formatted and printed separately below.
        if (msg != null && type != JSON) {
            builder.append(msg)
        }
        val logMsg = builder.toString()
        // The file gets the entry before logcat does; for JSON it gets only the location prefix,
        // not the content.
        writeLogFile(logMsg)
        when (type) {
            VERBOSE_LEVEL -> Log.v(tag, logMsg)
            DEBUG_LEVEL -> Log.d(tag, logMsg)
            INFO_LEVEL -> Log.i(tag, logMsg)
            WARN_LEVEL -> Log.w(tag, logMsg)
            ERROR_LEVEL -> Log.e(tag, logMsg)
            ASSERT_LEVEL -> Log.wtf(tag, logMsg)
            JSON -> {
                // Null or empty JSON produces a fixed notice at debug level and no box.
                if (TextUtils.isEmpty(msg)) {
                    Log.d(tag, "Empty or Null json content")
                    return
                }
                var message: String?
                try {
                    // Only text starting with { or [ is parsed, formatted with a 4-space indent;
                    // any other text leaves message null, which is later concatenated as the word
                    // null.
                    message = when {
                        msg!!.startsWith("{") -> {
                            JSONObject(msg).toString(JSON_INDENT)
                        }
                        msg.startsWith("[") -> {
                            JSONArray(msg).toString(JSON_INDENT)
                        }
                        else -> {
                            null
                        }
                    }
                } catch (e: JSONException) {
                    // A parse failure is reported at error level with the cause's message (or the
                    // exception's own) plus the raw text, and the box is skipped.
                    this.e(tag, "\n     ${e.cause?.message ?: e.message}\n     $msg\n     ".trimIndent())
                    return
                }
                // The box is three separate debug calls: top border, body, bottom border; the
                // location prefix becomes the body's first line.
                printLine(tag, true)
                message = logMsg + LINE_SEPARATOR + message
                val lines = message.split(LINE_SEPARATOR).toTypedArray()
                val jsonContent = StringBuilder()
                for (line in lines) {
                    jsonContent.append("║ ").append(line).append(LINE_SEPARATOR)
                }
                Log.d(tag, jsonContent.toString())
                printLine(tag, false)
            }
            else -> {}
        }
    }

    /**
     * Prints the top border when isTop is true, otherwise the bottom border, each at debug level
     * under the given tag.
     */
    private fun printLine(tag: String, isTop: Boolean) {
        if (isTop) {
            Log.d(
                tag,
                "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
            )
        } else {
            Log.d(
                tag,
                "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
            )
        }
    }
}
