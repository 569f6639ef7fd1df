/*
 * Lets the user type search terms and keeps them as a row of history views in fl_search_history,
 * stored in a private SharedPreferences file. initViews reads the stored history and replays each
 * term through addNewHistories, which inflates a view, appends to searchHistoryList and rewrites
 * the whole stored string, so the views, the list and the stored value stay in step. The keyboard
 * search action adds terms the same way, and clear_history empties all three.
 */
package cn.garberio.haobei.ui.activity

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.SearchProgramMvpView
import cn.garberio.haobei.ui.presenter.SearchProgramPresenter

import kotlinx.android.synthetic.main.activity_search_program.*

import javax.inject.Inject

class SearchProgramActivity : BaseActivity(), SearchProgramMvpView, TextView.OnEditorActionListener {

    @Inject
    lateinit var mPresenter: SearchProgramPresenter
    override val contentViewId: Int = R.layout.activity_search_program

    /**
     * Mirror of the stored history; setSharedPreference always writes this whole list, so a term
     * is only kept if it goes through addNewHistories.
     */
    var searchHistoryList: MutableList<String> = ArrayList()

    override fun initViews() {
        et_search.setOnEditorActionListener(this)
        et_search.requestFocus()
        tv_cancel.setOnClickListener(this)
        clear_history.setOnClickListener {
            searchHistoryList.clear()
            setSharedPreference("searchprogramhistory", searchHistoryList)
            fl_search_history.removeAllViews()
        }
        //历史记录
        val searchHistory = getSharedPreference("searchprogramhistory")
        if (searchHistory.isNotEmpty()) {
            for (i in searchHistory) {
                addNewHistories(i)
            }
        }
    }

    /**
     * tv_cancel reaches here because initViews registers the activity itself as its click
     * listener.
     */
    override fun onClick(v: View) {
        if (v === tv_cancel) {
            finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent)
                .build().inject(this)
    }

    fun searchResult() {

    }

    //历史记录
    fun addNewHistories(searchHistory: String) {
        val textView = LayoutInflater.from(this).inflate(R.layout.item_search_history, fl_search_history, false) as TextView
        textView.setOnClickListener {
        }
        textView.text = searchHistory
        fl_search_history.addView(textView)
        // A repeated term is not checked for, so searching it again adds a second view and a
        // second stored entry.
        searchHistoryList.add(searchHistory)
        setSharedPreference("searchprogramhistory", searchHistoryList)
    }

    //从SharedPreferences读取历史记录
    fun getSharedPreference(key: String): Array<String> {
        val pre = getSharedPreferences("Searchprogramhistory", Context.MODE_PRIVATE)
        val initResult = pre.getString(key, "")
        //用#分割字符串，去掉末尾的空串
        return initResult!!.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    //SharedPreferences存储历史记录，以#分隔
    fun setSharedPreference(key: String, values: List<String>) {
        val preference = getSharedPreferences("Searchprogramhistory", Context.MODE_PRIVATE)
        var storedLetter = ""
        for (item in values) {
            // Every item, including the last, is followed by '#', so [a, b] is stored as "a#b#".
            storedLetter += item
            storedLetter += "#"
        }
        val editor = preference.edit()
        editor.putString(key, storedLetter)
        editor.commit()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The search key records the typed words in the history; blank ones are not kept.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && et_search.text.isNotBlank()) {
            addNewHistories(et_search.text.toString())
        }
        // Returns true for every action, so the editor never falls back to its default handling.
        return true
    }

}
