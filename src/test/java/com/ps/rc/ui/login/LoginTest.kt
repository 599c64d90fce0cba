/*
 * Runs the login, register and forgot-password screens on ScreenTest's host against TestServer and
 * a local GreenMail SMTP server that receives the mailed codes. setUp clears the user, opens
 * LoginFragment and idles until its delayed loadData has run. Phone codes are read back from the
 * test server, and e-mail codes from the received mail. Account setup and the final checks use
 * ApiClient directly and block. Addresses and phone numbers get a nanoTime suffix, so accounts
 * from other tests and runs do not clash. waitFor polls and idles the main looper, because the
 * network answers arrive on other threads.
 */
package com.ps.rc.ui.login

import android.os.Looper
import android.view.View
import app.network.ApiClient
import app.reward.UserManager
import com.google.gson.JsonObject
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import com.ps.base.dialog.LoadingDialog
import com.ps.rc.R
import com.ps.rc.ui.ScreenTest
import com.ps.rc.bean.UserInfoBean
import com.ps.rc.ui.dialog.AgreementWebFragment
import event.LoginSuccessEvent
import net.rx.ResponseSubscriber
import net.rx.RetryCounter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Registered on the default EventBus only while the phone login runs, and counts the
     * LoginSuccessEvent posts.
     */
    class Events {
        val received = mutableListOf<Any>()
        @Subscribe fun on(event: LoginSuccessEvent) { received += event }
    }

    companion object {
        /** Local SMTP server for the mailed codes; MailUtils reads where it is from rc.smtp.*. */
        val mail: GreenMail by lazy {
            // dynamicPort picks a free port, and that port is published in rc.smtp.port after
            // start().
            GreenMail(ServerSetup(0, "127.0.0.1", "smtp").dynamicPort()).apply {
                start()
                setUser("rc@127.0.0.1", "rc@127.0.0.1", "secret")
                System.setProperty("rc.smtp.host", "127.0.0.1")
                System.setProperty("rc.smtp.port", smtp.port.toString())
                System.setProperty("rc.smtp.user", "rc@127.0.0.1")
                System.setProperty("rc.smtp.password", "secret")
            }
        }
        /**
         * The last nine digits of nanoTime, padded with zeros; for example 567890123 gives the
         * phone "13567890123".
         */
        fun unique() = (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')
    }

    private lateinit var host: ScreenTest.Host
    private lateinit var login: LoginFragment

    @Before
    fun setUp() {
        // Reading TestServer.api and mail starts both servers before the login screen sends any
        // request.
        TestServer.api
        mail
        UserManager.setUser(null)
        host = ScreenTest.host()
        LoginFragment.start(host.root, null)
        // Waits until the fragment is on top and isLoaded is true, since binding is used right
        // after.
        waitFor { host.topFragment is LoginFragment && (host.topFragment as LoginFragment).isLoaded }
        login = host.topFragment as LoginFragment
        idle(700) // loadData runs 600 ms after the view
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Fails after five seconds of wall time and puts the last toast in the message; each round
     * idles 100 ms of looper time and sleeps so that other threads can answer.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; last toast: ${toast()}" }
            idle()
            Thread.sleep(20)
        }
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    private fun mailedCode(to: String): String {
        // Waits for a mail whose first recipient is the given address, then takes the newest of
        // those mails.
        waitFor { mail.receivedMessages.any { it.allRecipients[0].toString() == to } }
        val text = mail.receivedMessages.last { it.allRecipients[0].toString() == to }.content as String
        // The code is the first run of four digits in the plain-text body.
        return Regex("\\d{4}").find(text)!!.value
    }

    private fun register(email: String, pwd: String) {
        val body = JsonObject().apply { addProperty("phone", email); addProperty("pwd", pwd) }
        // Creates the account through the API directly and blocks; anything other than 200 fails
        // the test at this point.
        assertEquals(200, ApiClient.getApi().register(body).toBlocking().first().body()!!.retCode)
    }

    @Test
    fun phoneLoginSendsCodeCountsDownAndLogsIn() {
        val events = Events().also { EventBus.getDefault().register(it) }
        val phone = "13" + unique()
        val b = login.binding
        b.phoneEditText.setText(phone)
        click(b.sendCodeButton)
        waitFor { b.sendCodeButton.isCounting }
        assertEquals("验证码已发送", toast())
        assertFalse(b.sendCodeButton.isEnabled)
        idle(2000)
        // Two idled seconds take the button label to 58s.
        assertEquals("58s", b.sendCodeButton.text.toString())

        // The test server holds the code it last sent to this phone.
        b.codeEditText.setText(TestServer.api.lastSmsCode(phone))
        b.agreeCheckBox.isChecked = true
        click(b.phoneLoginButton)
        waitFor { host.topFragment === host.root }
        assertEquals("登录成功", toast())
        assertEquals(phone, UserManager.getUser()!!.phone)
        assertEquals(1, events.received.size)
        // The LoadingDialog shown during the request has been removed.
        assertTrue(host.supportFragmentManager.fragments.none { it is LoadingDialog })
        EventBus.getDefault().unregister(events)

        // reopened within the minute: the countdown goes on
        LoginFragment.start(host.root, null)
        // A new LoginFragment instance still shows the countdown that the first one started.
        waitFor { host.topFragment is LoginFragment && host.topFragment !== login }
        idle(700)
        assertTrue((host.topFragment as LoginFragment).binding.sendCodeButton.isCounting)
    }

    @Test
    fun phoneLoginRefusesInvalidPhoneEmptyAndWrongCode() {
        val b = login.binding
        b.agreeCheckBox.isChecked = true
        b.phoneEditText.setText("12345")
        click(b.sendCodeButton)
        assertEquals("请输入正确的手机号", toast())
        b.phoneEditText.setText("13" + unique())
        click(b.phoneLoginButton)
        // A valid phone with an empty code is refused before any request is sent.
        assertEquals("请输入正确的验证码", toast())
        b.codeEditText.setText("000000")
        click(b.phoneLoginButton)
        // A code of the right form but wrong for this phone is refused by the server, so the wait
        // lasts until its toast.
        waitFor { toast() == "验证码错误" }
        assertSame(login, host.topFragment)
        assertNull(UserManager.getUser())
    }

    @Test
    fun emailLoginWithPassword() {
        val email = "e${unique()}@qq.com"
        register(email, "secret1")
        val b = login.binding
        // The tab switches from the phone layout to the e-mail and password layout.
        click(b.pwdTabLayout) // the e-mail tab
        assertEquals(View.VISIBLE, b.llPwd.visibility)
        assertEquals(View.GONE, b.llPhone.visibility)
        b.agreeCheckBox.isChecked = true
        b.emailEditText.setText("not-an-email")
        click(b.pwdLoginButton)
        assertEquals("请输入正确的邮箱地址", toast())
        b.emailEditText.setText(email)
        b.pwdEditText.setText("wrong12")
        click(b.pwdLoginButton)
        waitFor { toast() == "账号或密码错误" }
        b.pwdEditText.setText("secret1")
        click(b.pwdLoginButton)
        waitFor { host.topFragment === host.root }
        assertEquals(email, UserManager.getUser()!!.phone)
    }

    @Test
    fun registerWithMailedCode() {
        val email = "r${unique()}@qq.com"
        login.binding.emailEditText.setText(email)
        click(login.binding.registerLink)
        waitFor { host.topFragment is RegisterFragment }
        val page = host.topFragment as RegisterFragment
        val b = page.binding
        assertEquals(email, b.emailInput.text.toString())
        click(b.countdownText)
        val code = mailedCode(email)
        waitFor { b.countdownText.isCounting }
        b.checkBox.isChecked = true
        b.passwordInput.setText("secret1")
        b.confirmPasswordInput.setText("secret2")
        b.codeInput.setText(code)
        click(b.button)
        assertEquals("两次密码不一致", toast())
        b.confirmPasswordInput.setText("secret1")
        b.codeInput.setText(code)
        // The code field is set again before each try, in case the failed attempt cleared it.
        b.emailInput.setText("x$email") // the code was mailed to another address
        click(b.button)
        idle(600)
        assertEquals("验证码错误", toast())
        b.emailInput.setText(email)
        // Clearing toasts means the next 验证码错误 must come from this attempt and not from the one
        // before.
        ShadowToast.reset()
        // Any four-digit code that differs from the mailed one will do.
        b.codeInput.setText(if (code == "0000") "1111" else "0000")
        click(b.button)
        idle(600)
        assertEquals("验证码错误", toast())
        // A second click during the countdown must not send another mail, so the first code stays
        // valid.
        click(b.countdownText) // still counting: no second mail
        b.codeInput.setText(code)
        click(b.button)
        waitFor { host.topFragment === login }
        assertEquals("注册成功", toast())
        val body = JsonObject().apply { addProperty("phone", email); addProperty("pwd", "secret1") }
        // Logging in with the new password proves the account now exists.
        assertEquals(200, ApiClient.getApi().pwdLogin(body).toBlocking().first().body()!!.retCode)
    }

    @Test
    fun forgotPasswordResetsAndReturnsToFreshLogin() {
        val email = "f${unique()}@qq.com"
        register(email, "oldpwd1")
        login.binding.emailEditText.setText(email)
        click(login.binding.forgotPwdLink)
        waitFor { host.topFragment is ForgotPwdFragment }
        val b = (host.topFragment as ForgotPwdFragment).binding
        assertEquals(email, b.emailEditText.text.toString())
        click(b.timingTextView)
        val code = mailedCode(email)
        waitFor { b.timingTextView.isCounting }
        b.codeEditText.setText(code)
        b.newPasswordEditText.setText("newpwd1")
        b.confirmPasswordEditText.setText("newpwd1")
        val other = "g${unique()}@qq.com"
        register(other, "otherpwd")
        // other is registered so that only the mismatch between code and address can cause the
        // refusal.
        b.emailEditText.setText(other) // the code was mailed to email, not to other
        click(b.actionButton)
        idle(600)
        assertEquals("验证码错误", toast())
        b.emailEditText.setText(email)
        click(b.actionButton)
        waitFor { host.topFragment is LoginFragment }
        // The reset leads to a new LoginFragment, not the one that opened the flow.
        assertNotSame(login, host.topFragment)
        assertEquals("密码重置成功", toast())
        val body = JsonObject().apply { addProperty("phone", email); addProperty("pwd", "newpwd1") }
        assertEquals(200, ApiClient.getApi().pwdLogin(body).toBlocking().first().body()!!.retCode)
    }

    @Test
    fun agreementAndPrivacyLinksOpenWebPages() {
        click(login.binding.agreementLink)
        waitFor { host.topFragment is AgreementWebFragment }
        assertEquals(UserManager.getUserAgreementUrl(), (host.topFragment as AgreementWebFragment).arguments!!.getString("keyWebUrl"))
        host.onBackPressed()
        waitFor { host.topFragment === login }
        click(login.binding.privacyLink)
        waitFor { host.topFragment is AgreementWebFragment }
        assertEquals(UserManager.getPrivacyUrl(), (host.topFragment as AgreementWebFragment).arguments!!.getString("keyWebUrl"))
    }

    /** MainFragment is not in this branch's build: the kick-out opens login over the top screen. */
    @Test
    fun unauthorizedAnswerClearsUserAndOpensLogin() {
        // Closes the login screen first, so the screen that opens next can only come from the
        // unauthorized answer.
        login.pop()
        waitFor { host.topFragment === host.root }
        UserManager.setUser(UserInfoBean("u", "1", "unknown-token", "13" + unique(), 0, 0, null, null, 1))
        // The token is unknown to the server, so the userInfo call gets an unauthorized answer;
        // the subscriber does nothing itself.
        RetryCounter.bindSubscription(ApiClient.getApi().userInfo(), object : ResponseSubscriber<UserInfoBean>() {
            override fun onSuccess(baseBean: UserInfoBean) {}
            override fun showError(code: Int, errorMsg: String?) {}
            override fun onFinish() {}
        }, host)
        waitFor { host.topFragment is LoginFragment }
        assertNull(UserManager.getUserInfo())
        // The user is cleared and marked as kicked out.
        assertTrue(UserManager.isKickedOut())
    }
}
