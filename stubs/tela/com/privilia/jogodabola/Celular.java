// Partida do app neste computador: faz o papel do celular, abre o MyActivity no Robolectric numa
// tela de 1080x1920 px (robolectric.properties) com a Tela no lugar do display, e joga os passos
// da propriedade "passos": "x,y" toca o jogo, N espera N quadros, "girar" gira o celular.
// Depois de abrir e de cada passo grava a tela em target/tela-K.png e escreve o caminho.
package com.privilia.jogodabola;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class Celular {

    @Test
    public void jogar() throws Exception {
        ActivityController<MyActivity> app = abrir();
        int k = 0;
        gravar(app.get(), k);
        for (String passo : System.getProperty("passos", "").split(" ")) {
            if (passo.isEmpty())
                continue;
            if (passo.equals("girar"))
                girar(app);
            else if (passo.contains(",")) {
                String[] xy = passo.split(",");
                tocar(jogo(app.get()), Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            } else
                Thread.sleep((long) Integer.parseInt(passo) * Tela.QUADRO);
            gravar(app.get(), ++k);
        }
        //fecha o app como o usuario
        app.pause().stop().destroy();
    }

    //abre o app como o usuario o abre
    public static ActivityController<MyActivity> abrir() {
        return Robolectric.buildActivity(MyActivity.class).setup();
    }

    //o Myview que o MyActivity acrescentou ao layout
    public static Myview jogo(MyActivity activity) {
        ViewGroup layout = activity.findViewById(R.id.layout);
        return (Myview) layout.getChildAt(layout.getChildCount() - 1);
    }

    public static void tocar(Myview jogo, float x, float y) {
        jogo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    //gira o celular: a activity e recriada do estado guardado
    public static void girar(ActivityController<MyActivity> app) {
        int orientacao = app.get().getResources().getConfiguration().orientation;
        RuntimeEnvironment.setQualifiers(orientacao == Configuration.ORIENTATION_LANDSCAPE ? "+port" : "+land");
        app.recreate();
    }

    //a tela do jogo um quadro depois do passo (espera o primeiro quadro de uma surface nova)
    public static Bitmap tela(MyActivity activity) throws InterruptedException {
        Tela tela = Shadow.extract(jogo(activity));
        Bitmap foto = null;
        for (int espera = 0; foto == null && espera < 300; espera++) {
            Thread.sleep(Tela.QUADRO);
            foto = tela.foto();
        }
        return foto;
    }

    private static void gravar(MyActivity activity, int k) throws Exception {
        File arquivo = new File("target/tela-" + k + ".png");
        try (FileOutputStream saida = new FileOutputStream(arquivo)) {
            tela(activity).compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        System.out.println(arquivo.getAbsolutePath());
    }
}
