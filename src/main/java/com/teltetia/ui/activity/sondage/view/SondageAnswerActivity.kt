/*
 * Shows who answered a poll for one child. The child and the poll are read back as JSON from the
 * default SharedPreferences under "child" and "pollObject". The toolbar shows the child's name,
 * the header shows the poll question, and a RecyclerView uses an AnswerAdapter built from the poll
 * and the child's guardians list. The !! calls mean both entries must be stored before launch, or
 * onCreate throws.
 */
package com.teltetia.ui.activity.sondage.view

import android.os.Bundle
import android.view.MenuItem
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.teltetia.R
import com.teltetia.databinding.SondageAnswerActivityBinding
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.newsfeed.model.NewsUser
import com.teltetia.ui.adapter.sondage.AnswerAdapter

class SondageAnswerActivity : BaseActivity() {
    var answerAdapter: AnswerAdapter? = null
    lateinit var binding: SondageAnswerActivityBinding
    var child: NewsUser? = null
    var pollObject: NewsObject? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SondageAnswerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run first, because initToolBar, fillView and initRecycler all dereference
        // child or pollObject.
        getDataFromSharedPreferences()
        initToolBar()
        fillView()
        initRecycler()
    }

    private fun initToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = child!!.firstname + " " + child!!.lastname
    }

    private fun getDataFromSharedPreferences() {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val json = sharedPref.getString("child", "")
        val json2 = sharedPref.getString("pollObject", "")
        val gson = Gson()
        // Gson returns null for an empty string, so a missing key leaves the field null.
        child = gson.fromJson(json, NewsUser::class.java)
        pollObject = gson.fromJson(json2, NewsObject::class.java)
    }

    private fun initRecycler() {
        binding.recyclerView2.layoutManager = LinearLayoutManager(this)
        answerAdapter = AnswerAdapter(this, pollObject!!)
        answerAdapter!!.setGuardiansList(child!!.guardiansList)
        binding.recyclerView2.adapter = answerAdapter
    }

    private fun fillView() {
        binding.titlep.text = pollObject!!.poll!!.question
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item, not only home, closes the screen.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
