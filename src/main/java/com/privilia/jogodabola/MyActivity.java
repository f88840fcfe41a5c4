package com.privilia.jogodabola;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MyActivity extends AppCompatActivity {

    private Myview myview;
    public AdView mAdView;
    private String RECORDE = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my);
        //referencia o myview dentro de myactivity para acessar suas classes e metodos//
        myview = new Myview(this);
        Toast.makeText(this, "Jogo da Bola", Toast.LENGTH_SHORT).show();
        Toast.makeText(this, "Pedro Lima", Toast.LENGTH_SHORT).show();

        LinearLayout layout = findViewById(R.id.layout);
        layout.addView(myview);

        //definicao do ca-pub id da google mobile ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Gather a reference to our AdView. id esta no activity_my
        mAdView = findViewById(R.id.ad_view);
        // Request a new ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //Restaurar recorde ao pegar do outState
        if (savedInstanceState != null) {
            // The record lives only in the instance bundle, so it survives rotation but not a
            // fresh launch.
            myview.recorde = Integer.parseInt(savedInstanceState.getString("RECORDE"));
        }
    }

    //FUNCAO QUE PAUSA O JOGO//
    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the loop lets surfaceDestroyed's join return. A new thread is created on the
        // next surfaceCreated, or in onResume when the surface was kept.
        myview.movimento.parado(true);
    }

    //FUNCAO QUE VOLTA O JOGO//
    @Override
    protected void onResume() {
        super.onResume();
        //pausado mas ainda visivel (tela dividida) a surface fica e nao vem outro surfaceCreated,
        //entao uma nova thread de movimento continua o jogo de onde parou
        if (myview.movimento != null && myview.movimento.parado && myview.getHolder().getSurface().isValid()) {
            Movimento movimento = new Movimento(myview.getHolder(), myview);
            movimento.ignorarmovimento = myview.movimento.ignorarmovimento;
            movimento.parado(false);
            myview.movimento = movimento;
            movimento.start();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        myview.movimento.parado(true);
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    //BUNDLES
    @Override
    public void onSaveInstanceState(Bundle guardaEstado){
        super.onSaveInstanceState(guardaEstado);
        //guarda recorde sempre que rotacionar a tela//
        if (myview!= null)
        guardaEstado.putString("RECORDE", String.valueOf(myview.recorde));
    }
    @Override
    public void onRestoreInstanceState(Bundle restauraEstado){
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(restauraEstado);
        // This uses the key written in onSaveInstanceState. It runs after onCreate, so it sets the
        // same value onCreate already restored.
        RECORDE = restauraEstado.getString("RECORDE");
        if (myview!=null)
            myview.recorde = Integer.parseInt(RECORDE);
    }
}
