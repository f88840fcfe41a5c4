// Substituto simples da tela do celular (um dispositivo, nao reconstruido): uma sombra do
// Robolectric para o SurfaceView, so nos testes e no Celular. O SurfaceView do Robolectric nunca
// cria a surface e seu lockCanvas da null; esta cria a surface quando a activity aparece, destroi
// depois do onStop (pausada e ainda visivel ela fica) e mostra cada quadro postado. Pixels de
// verdade pedem o modo grafico NATIVE.
package com.privilia.jogodabola;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class Tela extends ShadowSurfaceView {

    //tempo de um quadro da tela, em ms
    public static final int QUADRO = 16;

    private final Holder holder = new Holder();
    private boolean criada, ativa;
    //a surface do holder, valida so enquanto existe
    private final Surface superficie = new Surface() {
        @Override
        public boolean isValid() {
            return criada;
        }
    };
    //desenho recebe o quadro que o jogo desenha, mostrada e o ultimo postado
    private Bitmap desenho, mostrada;

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    //liga a surface a vida da activity, como o android faz; a janela so e ligada quando a
    //activity ja esta ativa e aparece
    @Implementation
    protected void onAttachedToWindow() {
        ativa = true;
        realView.getViewTreeObserver().addOnGlobalLayoutListener(this::criar);
        ((Activity) realView.getContext()).registerActivityLifecycleCallbacks(new Vida());
    }

    //cria a surface quando a activity esta ativa e a view ja tem tamanho
    private void criar() {
        if (criada || !ativa || realView.getWidth() == 0)
            return;
        criada = true;
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, realView.getWidth(), realView.getHeight());
        }
    }

    //copia do ultimo quadro postado, null antes do primeiro
    public synchronized Bitmap foto() {
        return mostrada == null ? null : mostrada.copy(Bitmap.Config.ARGB_8888, false);
    }

    private synchronized void postar() {
        Bitmap livre = mostrada;
        mostrada = desenho;
        desenho = livre;
    }

    private class Holder extends FakeSurfaceHolder {

        //espera o proximo quadro da tela e da um canvas do tamanho da view
        @Override
        public Canvas lockCanvas() {
            try {
                Thread.sleep(QUADRO - System.currentTimeMillis() % QUADRO);
            } catch (InterruptedException e) {
            }
            if (desenho == null)
                desenho = Bitmap.createBitmap(realView.getWidth(), realView.getHeight(), Bitmap.Config.ARGB_8888);
            return new Canvas(desenho);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            postar();
        }

        @Override
        public Surface getSurface() {
            return superficie;
        }
    }

    //a surface existe enquanto a activity esta visivel
    private class Vida implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityPostResumed(Activity activity) {
            ativa = true;
            criar();
        }

        //depois do onStop: como no android, a janela some e a surface vai junto
        @Override
        public void onActivityPostStopped(Activity activity) {
            ativa = false;
            if (!criada)
                return;
            criada = false;
            for (SurfaceHolder.Callback callback : holder.getCallbacks())
                callback.surfaceDestroyed(holder);
        }

        public void onActivityCreated(Activity activity, Bundle estado) {}
        public void onActivityStarted(Activity activity) {}
        public void onActivityResumed(Activity activity) {}
        public void onActivityPaused(Activity activity) {}
        public void onActivityStopped(Activity activity) {}
        public void onActivitySaveInstanceState(Activity activity, Bundle estado) {}
        public void onActivityDestroyed(Activity activity) {}
    }
}
