/*
 * Runs a 90-number bingo draw screen: onCreate builds an array holding 1 to 90, then wires a draw
 * button and a reset button whose listeners share that array and a drawn counter. Drawing picks a
 * random unused slot, marks it -1, shows the number and restyles its cell. Reset rebuilds the
 * array and restores every cell. Views are fetched through a small id cache that is built lazily.
 */
package com.norralio.bingo.christmas.natale.tombola.bingo

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.adincube.sdk.a_2
import java.util.HashMap

class MainActivity : AppCompatActivity() {
    /**
     * Filled lazily by cachedView; a null value counts as a miss, so a view that is not found is
     * looked up again on each call.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var showAd = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        a_2.a("YOUR_ADINCUBE_APP_KEY")
        a_2.b_2.a(this)
        a_2.a_3.a(this)

        // showAd turns false after the first success, so this block and the one in reset run at
        // most once per activity instance.
        if (showAd && a_2.a_3.c(this)) {
            a_2.a_3.b(this)
            showAd=false
        }


        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // stato condiviso tra estrazione e reset
        var cards = createCards()
        // Both listeners capture these locals, so when reset reassigns cards and zeroes drawn, the
        // next draw sees the new values.
        var drawn = 0

        Log.i("TEST", "array[0]:" + cards[0])



        //click

        (cachedView(R.id.estrai) as Button).setOnClickListener(object  : View.OnClickListener{

            override fun onClick(p0: View?) {
                Log.i("TEST", "CLICK")

                // At 90 every slot is -1, so this guard keeps the retry loop below from spinning
                // forever.
                if (drawn < 90) {
                    //random numero da 1 a 90
                    var randomNumber: Int
                    // Retries until it hits an unused slot, so picks take more tries as fewer
                    // numbers remain.
                    do{

                        randomNumber = (Math.random() * 90).toInt() + 1
                        Log.i("TEST", "randomNumber:" + randomNumber)

                    } while(cards[randomNumber-1]==-1)




                    // Since createCards stores i+1 at index i, number equals randomNumber; for
                    // example, 37 is read from index 36.
                    val number = cards[randomNumber-1]
                    cards[randomNumber-1] = -1
                    drawn++

                    val textView = cachedView(R.id.result) as TextView
                    textView.setText(number.toString())

                    //cerchio nero e testo rosso
                    val drawnNumber = findViewById<View>(resources.getIdentifier("number_" + number, "id",packageName)) as TextView
                    // The cell was found by the resource name "number_" plus the drawn number, for
                    // example number_37.
                    drawnNumber.setBackgroundResource(R.drawable.card_black_selected)
                    drawnNumber.setTextColor(Color.parseColor("#C2030B"))
                }
            }
        })

//RESET
        (cachedView(R.id.reset) as Button).setOnClickListener(object  : View.OnClickListener{
            override fun onClick(p0: View?) {

                 cards = createCards()



                if(showAd && a_2.a_3.c(this@MainActivity)){
                    a_2.a_3.b(this@MainActivity)
                    showAd = false

                }

                drawn = 0

                // cards was just rebuilt, so index i holds i+1 and each of the 90 cells is
                // restyled and relabelled.
                for (i in cards.indices) {
                    val drawnNumber = findViewById<View>(resources.getIdentifier("number_" + cards[i], "id",packageName)) as TextView
                    drawnNumber.setBackgroundResource(R.drawable.card_black)
                    drawnNumber.setTextColor(Color.BLACK)

                    //string test
                    Log.i("TEST", "array[i]:" + cards[i])
                    drawnNumber.setText("" + cards[i])

                    val textView = cachedView(R.id.result) as TextView
                    textView.setText("")
                }

            }
        })
    }


    /**
     * Index i holds i+1, so index 0 is 1 and index 89 is 90.
     */
    fun createCards() = IntArray(90) { it + 1 }

    /**
     * Calls findViewById only the first time an id is asked for and stores the result for later
     * calls.
     */
    fun cachedView(id:Int):View?{
        if(viewCache == null){
            viewCache = HashMap()
        }
        var view = viewCache!![id]

        if(view == null){
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}
