/*
 * Runs the project search screen: a query from the keyboard, a suggestion chip, a history chip or
 * an incoming extra goes through searchResult. searchResult stores the query, swaps the panels for
 * the result list and asks the presenter for the current page. The presenter answers through
 * initList with project results and through getPrjSearchListSuccess with suggestion chips. The
 * page and search fields are shared by all of these paths: new searches reset page to 0 and
 * load-more raises it. History lives both in searchHistoryList and in SharedPreferences as one
 * '#'-terminated string, reloaded in initViews.
 */
package cn.garberio.haobei.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.pojo.SearchContentVo
import cn.garberio.haobei.ui.adapter.SearchPrjItemAdapter
import cn.garberio.haobei.ui.mvpview.SearchMvpView
import cn.garberio.haobei.ui.presenter.SearchPresenter

import kotlinx.android.synthetic.main.activity_search.*

import javax.inject.Inject

class SearchActivity : BaseActivity(), SearchMvpView, TextView.OnEditorActionListener {
    override val contentViewId: Int
        get() = R.layout.activity_search

    lateinit var adapter: SearchPrjItemAdapter

    /**
     * Zero-based page of the current query; initList reads it to decide between replacing the list
     * and appending to it.
     */
    private var page = 0

    /**
     * In-memory copy of the saved history, rebuilt at startup and written back whole on every
     * change.
     */
    var searchHistoryList = mutableListOf<String>()

    @Inject
    lateinit var mPresenter: SearchPresenter

    override fun initViews() {
        et_search.setOnEditorActionListener(this)
        et_search.requestFocus()
        tv_cancel.setOnClickListener(this)

        recyclerview.layoutManager = LinearLayoutManager(this)
        // The click lambda receives the adapter position; a null project id is sent as 0.
        adapter = SearchPrjItemAdapter(list) {
            val bundle = Bundle()
            bundle.putInt("id", list[it].id ?: 0)
            startActivity(this, recyclerview, ProjectDetailsActivity::class.java, bundle)
        }
        recyclerview.adapter = adapter
        // Refresh and load-more both repeat the query held in search; finishRefresh and
        // finishLoadMore run right after the request is sent, not when results arrive.
        refresh.setOnRefreshListener {
            page = 0
            searchResult(search)

            it.finishRefresh()
        }
        refresh.setOnLoadMoreListener {
            page++
            searchResult(search)

            it.finishLoadMore()
        }

        clear_history.setOnClickListener {
            searchHistoryList.clear()
            // Saving the empty list stores an empty string, which getSharedPreference reads back
            // as no entries.
            setSharedPreference("searchhistory", searchHistoryList)
            fl_search_history.removeAllViews()
        }

        // Replaying saved entries through addNewHistories draws the chips and also refills
        // searchHistoryList, which is then saved again with the same content.
        val sp = getSharedPreference("searchhistory")
        if (sp.isNotEmpty()) {
            sp.forEach {
                addNewHistories(it)
            }
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Emptying the box returns to the idle state: suggestions are reloaded, history is
                // shown, results and the empty notice are hidden, and the result list is dropped.
                if (s.toString().isEmpty()) {
                    mPresenter.getPrjSearchList()
                    ll_search_content.isVisible = false
                    ll_history.isVisible = true
                    refresh.isVisible = false
                    tv_empty.isVisible = false
                    list.clear()
                    adapter.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        mPresenter.getPrjSearchList()

        // A caller can pass a query in the search extra to run it at once; the !! throws if the
        // extra exists but holds no string.
        if (intent.hasExtra("search")) {
            search = intent.getStringExtra("search")!!
            searchResult(search)
        }
    }

    /**
     * Last query sent; refresh and load-more repeat it.
     */
    private var search = ""
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard search action with non-blank text runs a search; returning true for
        // every action means the editor's default handling never runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && et_search.text.isNotBlank()) {
            val s = et_search.text.toString()
            page = 0
            searchResult(s.trim())

            addNewHistories(et_search.text.toString())
        }

        return true
    }

    var list = arrayListOf<PrjItemVo>()
    override fun initList(it: List<PrjItemVo>) {
        // On page 0 the list is replaced, and the empty notice is shown only when that first page
        // is empty; later pages are appended, so an empty later page leaves the views as they are.
        if (page == 0) {
            if (it.isEmpty()) {
                tv_empty.isVisible = true
                refresh.isVisible = false
            } else {
                tv_empty.isVisible = false
                refresh.isVisible = true
            }
            list.clear()
        }

        list.addAll(it)
        adapter.notifyDataSetChanged()

    }

    override fun getPrjSearchListSuccess(it: SearchContentVo) {
        fl_search_content.removeAllViews()

        // Each suggestion with non-null content becomes a chip; null data adds nothing.
        it.data?.forEach {
            if (it.content != null) {
                addNewSearch(it.content!!)
            }

        }

        // The suggestion panel is hidden when no chip was added.
        if (fl_search_content.childCount == 0) {
            ll_search_content.isVisible = false
        } else {
            ll_search_content.isVisible = true
        }
    }

    override fun onClick(v: View) {
        if (v == tv_cancel) {
            finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent).build().inject(this)
        //注入presenter
        mPresenter.attachView(this)
    }

    fun addNewSearch(searchContent: String) {
        val view = LayoutInflater.from(this).inflate(R.layout.item_search_history, fl_search_content, false) as TextView
        view.setOnClickListener {
            et_search.setText(searchContent)
            page = 0
            searchResult(searchContent)
        }
        view.text = searchContent

        fl_search_content.addView(view)
    }

    fun addNewHistories(searchHistory: String) {
        val view = LayoutInflater.from(this).inflate(R.layout.item_search_history, fl_search_history, false) as TextView
        view.setOnClickListener {
            et_search.setText(searchHistory)
            page = 0
            searchResult(searchHistory)
        }
        view.text = searchHistory

        fl_search_history.addView(view)

        // There is no check for repeats, so searching the same text twice stores two entries.
        searchHistoryList.add(searchHistory)
        setSharedPreference("searchhistory", searchHistoryList)
    }

    fun getSharedPreference(key: String): Array<String> {
        // Example: stored "a#b#" splits into a, b and a trailing empty piece, which dropLastWhile
        // removes; a missing or empty value yields an empty array.
        return getSharedPreferences("SearchHistory", Context.MODE_PRIVATE)
                .getString(key, "")!!.split("#").dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    // Stores the values as one string, each entry followed by '#'
    fun setSharedPreference(key: String, values: MutableList<String>) {
        val preferences = getSharedPreferences("SearchHistory", Context.MODE_PRIVATE)
        var value = ""

        values.forEach {
            value += "$it#"
        }

        preferences.edit().apply {
            putString(key, value)
            // commit writes synchronously before returning.
            commit()
        }
    }

    fun searchResult(search: String) {
        // Callers set page before calling, because the request uses whatever page currently holds.
        this.search = search
        ll_search_content.visibility = View.GONE
        ll_history.visibility = View.GONE
        refresh.visibility = View.VISIBLE

        mPresenter.getPrjList(search, null, page)
    }
}
