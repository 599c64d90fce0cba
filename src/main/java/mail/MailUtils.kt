package mail

import jakarta.mail.Authenticator
import jakarta.mail.Message
import jakarta.mail.MessagingException
import jakarta.mail.PasswordAuthentication
import jakarta.mail.Session
import jakarta.mail.Transport
import jakarta.mail.internet.InternetAddress
import jakarta.mail.internet.MimeMessage
import java.util.Properties
import kotlin.random.Random

/**
 * Mails the e-mail verification codes (register, forgot password) over SMTP: host and port from
 * rc.smtp.host / rc.smtp.port (default smtp.qq.com, 465 with SSL), sender from rc.smtp.user /
 * rc.smtp.password. Blocking: call it off the main thread.
 */
object MailUtils {
    fun generateCode(length: Int): String = (1..length).joinToString("") { Random.nextInt(10).toString() }

    /** true when the server took the mail. */
    fun send(to: String, subject: String, text: String): Boolean {
        val port = System.getProperty("rc.smtp.port", "465")
        val user = System.getProperty("rc.smtp.user", "")
        val props = Properties()
        props["mail.smtp.host"] = System.getProperty("rc.smtp.host", "smtp.qq.com")
        props["mail.smtp.port"] = port
        props["mail.smtp.auth"] = "true"
        props["mail.smtp.ssl.enable"] = (port == "465").toString()
        val session = Session.getInstance(props, object : Authenticator() {
            override fun getPasswordAuthentication() =
                PasswordAuthentication(user, System.getProperty("rc.smtp.password", ""))
        })
        return try {
            val message = MimeMessage(session)
            message.setFrom(InternetAddress(user))
            message.setRecipients(Message.RecipientType.TO, to)
            message.setSubject(subject, "UTF-8")
            message.setText(text, "UTF-8")
            Transport.send(message)
            true
        } catch (e: MessagingException) {
            false
        }
    }

    fun sendMail(to: String, subject: String, text: String) = send(to, subject, text)
}
