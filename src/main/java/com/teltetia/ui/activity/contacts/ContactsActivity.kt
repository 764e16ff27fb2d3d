package com.teltetia.ui.activity.contacts

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.contacts.adapter.ContactAdapter
import com.teltetia.ui.activity.contacts.model.ContactModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The contacts of the current school (the current child's for guardians), page by page from the
 * first; the search is sent as typed and the adapter's filter narrows what is already loaded.
 */
class ContactsActivity : BaseActivity() {

    private lateinit var searchField: EditText
    private lateinit var adapter: ContactAdapter
    /**
     * Pages are numbered from 1 here, not from 0 as in the album list.
     */
    private var page = 1
    /**
     * True while a request is in flight, so scrolling does not ask for the next page twice.
     */
    private var loading = false
    private var lastPageEmpty = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(R.string.contacts)
        searchField = findViewById(R.id.searchField)
        val list = findViewById<RecyclerView>(R.id.contactsRecycler)

        adapter = ContactAdapter(ArrayList(), this)
        val layoutManager = LinearLayoutManager(this)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!loading && !lastPageEmpty && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    load(page + 1)
                }
            }
        })
        searchField.doAfterTextChanged { text ->
            adapter.filter.filter(text)
            // Every edit restarts at page 1 with the new search. Answers to older searches are
            // dropped in onResponse.
            load(1)
        }
        load(1)
    }

    private fun load(page: Int) {
        this.page = page
        loading = true
        val search = searchField.text.toString()
        val schoolId = if (userManager.currentAccount.user.profile == Role.GUARDIAN)
            // Guardians see the contacts of their current child's school.
            userManager.getCurrentChildInstance(this).schoolId else userManager.getCurrentSchoolId(this)
        Global.getInstance().apiClient.getV2Contacts(schoolId, page, search).enqueue(object : Callback<ArrayList<ContactModel>> {
            override fun onResponse(call: Call<ArrayList<ContactModel>>, response: Response<ArrayList<ContactModel>>) {
                // an answer to an earlier search or page is left for the latest one
                if (search != searchField.text.toString() || page != this@ContactsActivity.page) return
                // Because a stale answer returns before this line, loading stays true until the
                // latest request answers.
                loading = false
                val contacts = response.body() ?: ArrayList()
                lastPageEmpty = contacts.isEmpty()
                adapter.addAll(contacts, page)
            }

            override fun onFailure(call: Call<ArrayList<ContactModel>>, t: Throwable) {
                loading = false
            }
        })
    }
}
