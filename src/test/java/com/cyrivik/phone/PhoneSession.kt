/*
 * Runs the app by hand from a terminal. main sets a system property and runs this class through
 * JUnit, so the Robolectric runner sets up the app and run's assumption passes. run starts a Phone
 * and reads standard input one line at a time. It sends each line to command, which splits the
 * line into words and calls the matching Phone method. Errors are caught per line and printed, so
 * one bad command does not end the session.
 */
package com.cyrivik.phone

import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The program's start (README: ./phone.sh): the app on the [Phone], driven by commands read from
 * standard input, one a line; the screen is printed after each. Not a test: it runs from [main]
 * only (surefire's name patterns leave it out, and the assumption skips it anyway).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneSession {

    @Test
    fun run() {
        // When the class is run without main, the property is unset and the assumption fails, so
        // JUnit reports the test as skipped rather than failed.
        assumeTrue(System.getProperty(SESSION) != null)
        val phone = Phone.start()
        // Intents aimed at other apps go to cameraAndGallery, which has the same shape as the
        // lambdas the tests assign: an intent in, an activity result or null out.
        phone.otherApps = phone::cameraAndGallery
        println(HELP)
        println(phone.screen())
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            // print does not end a line, so without the flush the prompt could stay buffered until
            // after the next read.
            System.out.flush()
            // readLine gives null at end of input, for example when a piped file runs out, and
            // that ends the session the same way quit does.
            val line = input.readLine()?.trim() ?: break
            if (line == "quit") break
            if (line.isEmpty()) continue
            try {
                // An unknown first word makes command return false, which shows the help text
                // instead of an error.
                if (!command(phone, line)) println(HELP)
            } catch (e: IllegalArgumentException) {
                // Only the first line of the message is printed; a null message prints "null".
                println("! ${e.message?.lineSequence()?.first()}")
            } catch (e: Throwable) {
                // Any other failure prints its type, message and the top twelve stack frames.
                println("! $e\n" + e.stackTrace.take(12).joinToString("\n") { "    at $it" })
            }
            // The screen is printed again even after an error, so the user sees the state the
            // command left behind.
            println(phone.screen())
        }
        phone.close()
    }

    private fun command(phone: Phone, line: String): Boolean {
        // Quoted text becomes one word without its quotes, so `type "Full name" Ann Lee` gives
        // [type, Full name, Ann, Lee]. words is never empty here, because run skips blank lines.
        val words = Regex("\"([^\"]*)\"|(\\S+)").findAll(line).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }.toList()
        // The remaining words are joined with single spaces, so `tap Save   changes` targets "Save
        // changes".
        val rest = words.drop(1).joinToString(" ")
        // For type, a missing target becomes "" and the text is every word after the target. For
        // push, a word with no '=' becomes both key and value, and a repeated key keeps its last
        // value. For shot, the file defaults to screen.png in the working directory.
        when (words[0]) {
            "tap" -> phone.tap(rest)
            "longpress" -> phone.longPress(rest)
            "type" -> phone.type(words.getOrElse(1) { "" }, words.drop(2).joinToString(" "))
            "enter" -> phone.enter(rest)
            "back" -> phone.back()
            "menu" -> phone.menu(rest)
            "tab" -> phone.tab(rest)
            "link" -> phone.openLink(rest)
            "allow", "deny" -> phone.answerPermissions(words[0] == "allow")
            "shot" -> phone.screenshot(File(rest.ifEmpty { "screen.png" }).absoluteFile.also { println("saved $it") })
            "screen", "wait" -> phone.settle()
            "push" -> phone.push(words.drop(1).associate { it.substringBefore('=') to it.substringAfter('=') })
            "notification" -> phone.openNotification(rest)
            else -> return false
        }
        return true
    }

    companion object {
        private const val SESSION = "phone.session"
        /**
         * trimMargin strips the indentation up to each '|', so the help prints flush left.
         */
        private val HELP = """
            |Commands (a target is a view id's name, a text, a hint or a class, e.g. RadioButton; target#2 is
            |its second on the screen; quote targets with spaces):
            |  tap <target>            longpress <target>       type <target> <text>
            |  enter <field> (the keyboard's action key)
            |  back                    menu <item>              tab <tab>
            |  link <uri, e.g. cyrivik://open?follow=true&calendarId=c1>
            |  allow | deny (a permission request)              shot [file.png]
            |  push <key=value ...> (a push message)            notification <title> (tap it)
            |  screen                  quit
        """.trimMargin()

        @JvmStatic
        fun main(args: Array<String>) {
            // This must be set before runClasses, because run checks for it.
            System.setProperty(SESSION, "on")
            val result = JUnitCore.runClasses(PhoneSession::class.java)
            // A skipped test is not a failure, so it still exits with 0.
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
