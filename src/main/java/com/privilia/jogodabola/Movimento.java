package com.privilia.jogodabola;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

//MOVIMENTA A BOLA NO JOGO//
public class Movimento extends Thread {
    private final String TAG = Movimento.class.getSimpleName();
    //flag para gerenciar a thread
    public volatile boolean parado = true;

    //ignora a thread de movimento um pouco para a bolinha so comecar depois que desgruda do chao//
    public volatile boolean ignorarmovimento = true;

    //surface
    private SurfaceHolder surfaceHolder;

    //movimento
    private Myview myview;


    public Movimento(SurfaceHolder holder, Myview view){
        surfaceHolder = holder;
        myview = view;
    }

    //METODOS//
    public void parado(boolean estado) {
        parado = estado;
    }

    /**
     * The white frame is drawn even when parado is true. The loop runs only while parado is false,
     * and once it exits this thread cannot be started again.
     */
    public void run() {
        Canvas canvas = null;
        //desenha tela branca ao iniciar o app
        try {
            //desenha depois que travar a surface
            canvas = surfaceHolder.lockCanvas();
                //sincronizado para uma objeto nao acessar 2 vezes ou nao ficar deadlock
                synchronized (surfaceHolder) {
                    //tela branca
                    myview.telabranca(canvas);
                }
        }
        finally {
                //no final da execucao, desgruda a surface da thread
                if (canvas != null)
                    surfaceHolder.unlockCanvasAndPost(canvas);
        }

        while (!parado) {
            //nao desenha nada enquanto a bola estiver parada no chao
            if(!ignorarmovimento){

        canvas = null;
        //desenha apos do uso do surface
        try {
            // There is no sleep, so ball speed depends on how fast lock and post return.
            canvas = surfaceHolder.lockCanvas();
            synchronized (surfaceHolder) {
                myview.desenhar(canvas);
            }
        } finally {
            //depois que usar que desgruda a surface da thread
            if (canvas != null)
                surfaceHolder.unlockCanvasAndPost(canvas);
        }
            }
        }
    }
}
