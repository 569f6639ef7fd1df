/*
 * Checks project detail, the full comment list, the share poster, choosing a return, the initiator
 * page and the start-project form against the test server's seeded projects. Tests open screens
 * and wait with `waitUntil`, then compare what is shown with the same data fetched through the
 * API, so most expectations follow the server's data rather than fixed counts. Collect and follow
 * toggles are tapped twice, and the server's state is checked after each tap. Server records are
 * changed directly by reflection on `Server.stub`'s store where the API offers no way.
 */
package cn.garberio.haobei.project

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.haobei.AppTestRunner
import cn.garberio.haobei.R
import cn.garberio.haobei.testserver.Server
import cn.garberio.haobei.pojo.BenefitVo
import cn.garberio.haobei.ui.activity.*
import cn.garberio.haobei.ui.widget.dialog.SharePosetersDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class ProjectTest {
    @Test
    fun detailShowsTheServersProjectAndCollectingIsKept() {
        signIn()
        val a = detail(1)
        val comments = a.list(R.id.comment_recycler)
        // The adapter is set only once the comments have loaded.
        waitUntil("comments") { comments.adapter != null }
        assertEquals("外滩江景餐厅", a.text(R.id.tv_prj_title))
        val tags = a.findViewById<ViewGroup>(R.id.tag_flow)
        assertEquals(listOf("江景", "西餐", "约会"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
        assertEquals(2, a.list(R.id.benefit_recycler).adapter!!.itemCount)
        // Only the hours are fixed; the text before them varies.
        assertTrue(a.text(R.id.tv_time).endsWith(" 10:00 - 22:00"))
        val all = api.getPrjComment(1, 2).blockingFirst().data!!
        // The detail screen lists at most two comments, while the label counts all of them.
        assertEquals(minOf(2, all.size), comments.adapter!!.itemCount)
        assertEquals("用户评价（${all.size}）", a.text(R.id.tv_comment_num))

        // The first tap collects (1) and the second removes the collection (0), each checked on
        // the server for user 2.
        for ((shown, kept) in listOf("已关注" to 1, "关注" to 0)) {
            a.click(R.id.iv_collect)
            waitUntil(shown) { a.text(R.id.tv_focuson) == shown }
            assertEquals(kept, api.getPrjDetails(1, 2).blockingFirst().data!!.isCollect)
        }

        // A project with no opening hours for today opens too, as not open.
        val db = Server.stub.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(Server.stub)
        // Reaches project 4's record through the private store and its private `byId` method.
        val walk = db.javaClass.getDeclaredMethod("byId", String::class.java, Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(db, "projects", 4)
        // Drops the "open" property under the store's monitor, leaving the project with no opening
        // hours.
        synchronized(db) { walk.javaClass.getMethod("remove", String::class.java).invoke(walk, "open") }
        val closed = detail(4)
        waitUntil("project 4") { closed.text(R.id.tv_prj_title) == "城市漫步路线" }
        assertEquals("未营业", closed.text(R.id.tv_xiuxi))
    }

    @Test
    fun allCommentsListInEvaluationAll() {
        signIn()
        // The newer comment, listed first, has two pictures; the one after it has none.
        val pictures = "${Server.stub.url()}img/c1.jpg,${Server.stub.url()}img/c2.jpg"
        // Comment 0 has no images and comment 1 has both pictures; comment 1, being sent later, is
        // the newer one and is listed first.
        repeat(2) { api.sendComment(2, 0, 1, content = "第${it}条", img = pictures.takeIf { _ -> it == 1 }).blockingFirst() }
        val a = detail(1)
        waitUntil("comments") { a.list(R.id.comment_recycler).adapter != null }
        a.click(R.id.tv_comment_all)
        val list = open(EvaluationAllActivity::class.java, nextStarted()!!).list(R.id.recycler_evaluation)
        waitUntil("all comments") { list.adapter != null }
        assertEquals(api.getPrjComment(1, 2).blockingFirst().data!!.size, list.adapter!!.itemCount)
        // At least the two comments sent above plus those already seeded.
        assertTrue(list.adapter!!.itemCount >= 3)
        val strip = list.row(0).findViewById<RecyclerView>(R.id.recycler_recycler_img)
        assertEquals(2, strip.adapter!!.itemCount)
        // Tapping the second thumbnail opens a viewer given only that image's URL.
        strip.getChildAt(1).performClick()
        assertEquals(arrayListOf("${Server.stub.url()}img/c2.jpg"), nextStarted()!!.getStringArrayListExtra("image_list"))
    }

    @Test
    fun sharingAsksForStorageThenDrawsTheProjectsPoster() {
        val a = detail(1)
        waitUntil("details") { a.text(R.id.tv_prj_title).isNotEmpty() }
        a.click(R.id.iv_share)
        // The first tap only requests the permission and shows no dialog yet.
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(a).lastRequestedPermission.requestedPermissions[0])
        assertNull(ShadowDialog.getLatestDialog())
        // Grants the permission by calling the handler directly with request code 555, which then
        // shows the poster dialog.
        a.onRequestPermissionsResult(555, arrayOf(WRITE_EXTERNAL_STORAGE), intArrayOf(PERMISSION_GRANTED))

        val poster = (ShadowDialog.getLatestDialog() as SharePosetersDialog).window!!.decorView
        val p = api.getPrjDetails(1, 0).blockingFirst().data!!
        assertEquals("外滩江景餐厅", poster.text(R.id.tv_posters_title))
        // For example, a balance of 1500 and a target of 3000 give "1500AUD (50%)"; both numbers
        // are truncated to Int.
        assertEquals("${p.balance!!.toInt()}AUD (${(p.balance!! / p.target!! * 100).toInt()}%)", poster.text(R.id.tv_total_money))
        assertEquals("${p.joinNum}人", poster.text(R.id.tv_support_num))
    }

    @Test
    fun choosingAReturnOpensConfirmPaymentWithIt() {
        signIn()
        val d = detail(1)
        val support = d.findViewById<View>(R.id.ll_botton_item1).findViewById<View>(R.id.tv_support)
        // The click listener is attached only after the details have loaded.
        waitUntil("details") { support.hasOnClickListeners() }
        support.performClick()
        val rv = open(ProjectReturnListActivity::class.java, nextStarted()!!).list(R.id.recyclerview)
        waitUntil("returns") { rv.adapter!!.itemCount == 2 }

        // uid 2 has paid for the first return already: it shows so and opens nothing.
        val bought = rv.row(0).findViewById<TextView>(R.id.tv_btn)
        assertEquals("已支持", bought.text.toString())
        bought.performClick()
        // The already supported row starts nothing.
        assertNull(nextStarted())

        val row = rv.row(1)
        assertEquals("江景会员卡", row.text(R.id.tv_name))
        row.findViewById<View>(R.id.tv_btn).performClick()
        // The second row's button passes its BenefitVo, id 2, under "benefit".
        assertEquals(2, nextStarted()!!.extras!!.getParcelable<BenefitVo>("benefit")!!.id)

        // The same return through its own page, on to the payment screen.
        row.performClick()
        val page = open(ProjectReturnsActivity::class.java, nextStarted()!!)
        waitUntil("return page") { page.text(R.id.tv_name) == "江景会员卡" }
        page.click(R.id.tv_btn)
        assertEquals("江景会员卡", open(ConfirmPaymentActivity::class.java, nextStarted()!!).text(R.id.tv_name))
    }

    @Test
    fun initiatorPageShowsTheirProjectsAndFollowingIsKept() {
        signIn()
        val d = detail(1)
        val author = d.findViewById<View>(R.id.tv_all)
        // The click listener is attached only after the details have loaded.
        waitUntil("details") { author.hasOnClickListeners() }
        author.performClick()
        val a = open(InitiatorInfoActivity::class.java, nextStarted()!!)
        val rv = a.list(R.id.rv_initiator_info)
        waitUntil("projects and follow state") { rv.adapter!!.itemCount > 0 && a.text(R.id.tv_attention).isNotEmpty() }
        // The page lists as many projects as the server returns for sponsor 1.
        assertEquals(api.getSponsorProject(1, 0, 20).blockingFirst().data!!.size, rv.adapter!!.itemCount)
        assertEquals("好贝优选", a.text(R.id.tv_name))

        // The initial state is not followed.
        assertEquals("关注", a.text(R.id.tv_attention))
        for ((shown, kept) in listOf("已关注" to 1, "关注" to 0)) {
            a.click(R.id.rl_attention)
            waitUntil(shown) { a.text(R.id.tv_attention) == shown }
            assertEquals(kept, api.businessInfo(2, 1).blockingFirst().data!!.followStatus)
        }
    }

    @Test
    fun aFilledFormIsStoredAndAMissingFieldIsRefused() {
        signIn()
        val a = open(StartProjectActivity::class.java)
        val categories = a.list(R.id.rv_start_project_type)
        // The category list loads three entries from the server.
        waitUntil("categories") { categories.adapter!!.itemCount == 3 }
        fun type(id: Int, s: String) = a.findViewById<EditText>(id).setText(s)
        mapOf(R.id.et_real_name to "李四", R.id.et_phone to "13800138000", R.id.et_wxcode to "lisi", R.id.et_brand_name to "河边咖啡馆",
            R.id.et_place_name to "上海", R.id.et_leave_word to "河边的小咖啡馆").forEach { (id, s) -> type(id, s) }
        // Picking a category loads its types into the second list.
        categories.row(2).performClick()
        val types = a.list(R.id.rv_start_project_category)
        waitUntil("types") { types.adapter!!.itemCount > 2 }
        types.row(2).performClick()
        // Sets the date through the listener directly; month 0 makes it 15 January 2027.
        a.onDateSet(null, 2027, 0, 15)
        a.click(R.id.ll_palce_yes)
        a.click(R.id.ll_project_check)

        a.click(R.id.tv_btn_start_project)
        // With every other field filled, only the missing email is refused, shown by a toast, and
        // no screen is started.
        assertEquals("请填写邮箱", ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())

        type(R.id.et_email, "lisi@example.com")
        a.click(R.id.tv_btn_start_project)
        // A valid form closes the screen and starts the success page.
        waitUntil("bind success") { a.isFinishing }
        assertEquals(BindSuccessActivity::class.java.name, nextStarted()!!.component!!.className)
        // Stored with the picked type, the third that the server lists.
        val typeId = api.getPrjType().blockingFirst().data!![2].id
        assertEquals(typeId, api.getSponsorProject(2, 0, 20).blockingFirst().data!!.single { it?.name == "河边咖啡馆" }!!.typeId)
    }
}
