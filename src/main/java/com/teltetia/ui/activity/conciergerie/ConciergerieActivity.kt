/*
 * Builds a list of service entries from the current account's enabled flags and shows it through
 * ConciergerieAdapter. Tapping an entry opens the matching screen: three of them are opened for a
 * result with their own request code, and the gift shop is opened without one. When a screen
 * opened for a result returns RESULT_OK, onActivityResult uses the request code to choose the
 * confirmation dialog's image and text. conciergerieItems is shared by setupItems, the adapter and
 * the click listener, so a clicked position always points into the same list that is on screen.
 */
package com.teltetia.ui.activity.conciergerie

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltetia.R
import com.teltetia.data.model.Account
import com.teltetia.databinding.ActivityConciergerieBinding
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.shop.GiftShopActivity

class ConciergerieActivity : BaseActivity() {
    /**
     * Each request code links a launched screen to its confirmation dialog in onActivityResult, so
     * the three values must stay distinct.
     */
    companion object {
        const val MEAL_REQUEST = 15997
        const val PRESTATION_REQUEST = 15998
        const val CONVIVIALITY_REQUEST = 15999
    }

    private lateinit var binding: ActivityConciergerieBinding

    /**
     * Filled once in setupItems and handed to the adapter as the same list, so the order of the
     * adds is both the display order and the meaning of each click position.
     */
    private var conciergerieItems = ArrayList<ConciergerieItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConciergerieBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupItems()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result, such as a cancelled screen, shows nothing. A RESULT_OK whose request
        // code is not listed in the when below still shows the dialog, with the layout's default
        // image and text.
        if (resultCode == Activity.RESULT_OK) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The dialog starts non-cancelable while it is set up and is made cancelable again
            // after show(), so the final dialog can be closed with back as well as with the
            // button.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.validate_request_dialog)

            // Whatever the layout calls this button, here it only closes the dialog.
            val confirmButton: Button = dialog.findViewById(R.id.delete_account_btn)
            confirmButton.setOnClickListener {
                dialog.dismiss()
            }

            val image: ImageView = dialog.findViewById(R.id.validateRequestImageView)
            when (requestCode) {
                // Only the image changes for meals; the description keeps the layout's default
                // text.
                MEAL_REQUEST -> {
                    image.setImageDrawable(getDrawable(R.drawable.restaurant))
                }
                PRESTATION_REQUEST -> {
                    image.setImageDrawable(getDrawable(R.drawable.prestation))
                    val text: TextView = dialog.findViewById(R.id.descriptionTextView)
                    text.text =
                        "Un SMS et email de confirmation vous ont été envoyés. Vous serez contacté par le prestataire prochainement afin de valider votre demande."
                }
                CONVIVIALITY_REQUEST -> {
                    image.setImageDrawable(getDrawable(R.drawable.convivialite))
                    val text: TextView = dialog.findViewById(R.id.descriptionTextView)
                    text.text =
                        "Votre demande de réservation de salle a bien été enregistrée. Retrouvez-la dans votre espace 'Mes demandes'."
                }
            }

            dialog.show()

            // The window exists once the dialog has been shown. A transparent background removes
            // the default dialog frame, so only the layout's own content is drawn.
            val window = dialog.window!!
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(true)
        }
    }

    /**
     * Reads the current account from the Global singleton and adds one item per enabled flag,
     * always in the order meal, conviviality, prestation, florajet. Example: with only
     * conviviality and florajet enabled, position 0 is conviviality and position 1 is florajet.
     * With no flags enabled the list stays empty and no rows are shown.
     */
    private fun setupItems() {
        val currentAccount: Account = Global.getInstance().userManager.currentAccount
        if (currentAccount.isMealEnabled)
            conciergerieItems.add(
                ConciergerieItem(
                    R.drawable.conciergerie_meal,
                    "Réserver un repas à la résidence avec votre proche",
                    ConciergerieType.MEAL
                )
            )
        if (currentAccount.isConvivialityEnabled)
            conciergerieItems.add(
                ConciergerieItem(
                    R.drawable.conciergerie_conviviality,
                    "Réservation espace convivialité",
                    ConciergerieType.CONVIVIALITY
                )
            )
        if (currentAccount.isPrestationEnabled)
            conciergerieItems.add(
                ConciergerieItem(
                    R.drawable.conciergerie_prestation,
                    "Espace bien-être\nCoiffeur, manucure, etc.",
                    ConciergerieType.PRESTATION
                )
            )
        if (currentAccount.isFlorajetEnabled)
            conciergerieItems.add(
                ConciergerieItem(
                    R.drawable.conciergerie_florajet,
                    "Offrez des fleurs livrées à votre proche en résidence",
                    ConciergerieType.FLORAJET
                )
            )

        // The adapter passes its listener into each ViewHolder it creates, so the listener has to
        // be set before the RecyclerView's first layout pass. Setting it here in onCreate happens
        // before that pass.
        val adapter = ConciergerieAdapter(conciergerieItems)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : ConciergerieAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The item's type, not its position, picks the screen, because positions shift
                // with the account's flags.
                when (conciergerieItems[position].type) {
                    ConciergerieType.MEAL -> {
                        startActivityForResult(
                            Intent(this@ConciergerieActivity, MealActivity::class.java),
                            MEAL_REQUEST
                        )
                    }
                    ConciergerieType.PRESTATION -> {
                        startActivityForResult(
                            Intent(
                                this@ConciergerieActivity,
                                PrestationActivity::class.java
                            ), PRESTATION_REQUEST
                        )
                    }
                    ConciergerieType.CONVIVIALITY -> {
                        startActivityForResult(
                            Intent(
                                this@ConciergerieActivity,
                                ConvivialityActivity::class.java
                            ), CONVIVIALITY_REQUEST
                        )
                    }
                    // The gift shop is started without a request code, so no confirmation dialog
                    // follows it.
                    ConciergerieType.FLORAJET -> {
                        startActivity(
                            Intent(
                                this@ConciergerieActivity,
                                GiftShopActivity::class.java
                            )
                        )
                    }
                }
            }
        })
    }

    /**
     * One row of the list: a drawable resource for the image, the label text, and the type that
     * decides which screen a click opens.
     */
    class ConciergerieItem(
        @DrawableRes val backgroundImage: Int,
        val text: String,
        val type: ConciergerieType
    )

    /**
     * Each type has its own branch in the click handler.
     */
    enum class ConciergerieType {
        MEAL,
        PRESTATION,
        CONVIVIALITY,
        FLORAJET
    }
}
