/*
 * Robolectric tests of the game activity: before each test, Celular opens the app and the Tela
 * shadow supplies a surface, and the test waits for its first frame. Tests then send touches and
 * lifecycle steps and check the screen pixels or the public state of the Myview (pontos, recorde,
 * bola, movimento). Each test closes the app afterwards.
 */
package com.privilia.jogodabola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

//cada teste abre o app como o Celular o abre, com a Tela no lugar do display
@RunWith(RobolectricTestRunner.class)
public class JogoTest {

    private ActivityController<MyActivity> app;
    private Myview jogo;

    @Before
    public void abrir() throws InterruptedException {
        // A new activity for each test, so points and records do not carry over between tests.
        app = Celular.abrir();
        jogo = Celular.jogo(app.get());
        //espera o primeiro quadro da surface
        Celular.tela(app.get());
    }

    @After
    public void fechar() {
        // After onStop, Tela destroys the surface, so closing also ends that surface's life before
        // the next test.
        app.pause().stop().destroy();
    }

    //espera ate uns 5 s que a condicao valha
    private static boolean esperar(BooleanSupplier condicao) throws InterruptedException {
        // Polls for at most 300 frames of 16 ms, about 4.8 s. The last check after the loop
        // decides the result.
        for (int quadro = 0; quadro < 300 && !condicao.getAsBoolean(); quadro++)
            Thread.sleep(Tela.QUADRO);
        return condicao.getAsBoolean();
    }

    @Test
    public void abrirMostraJogoAnuncioEAvisos() {
        LinearLayout layout = app.get().findViewById(R.id.layout);
        assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof Myview);
        assertTrue(app.get().findViewById(R.id.ad_view) instanceof AdView);
        assertTrue(ShadowToast.showedToast("Jogo da Bola"));
        assertTrue(ShadowToast.showedToast("Pedro Lima"));
    }

    @Test
    public void telaBrancaComBolaParadaEmbaixoNoCentro() throws InterruptedException {
        Bitmap tela = Celular.tela(app.get());
        // The expected radius is floor(width / 5.3); with a width of 1080 that is floor(203.77) =
        // 203.
        int raio = (int) Math.floor(jogo.getWidth() / 5.3);
        int x = jogo.getWidth() / 2;
        int y = (int) (jogo.getHeight() - 1.5 * raio);
        assertEquals(Color.WHITE, tela.getPixel(10, 10));
        assertNotEquals(Color.WHITE, tela.getPixel(x, y));
        // A point 10 px inside the top edge of the ball is colored, while points 10 px outside it,
        // above and to the right, stay white.
        assertNotEquals(Color.WHITE, tela.getPixel(x, y - raio + 10));
        assertEquals(Color.WHITE, tela.getPixel(x, y - raio - 10));
        assertEquals(Color.WHITE, tela.getPixel(x + raio + 10, y));
    }

    @Test
    public void toqueNaBolaPontuaEEmpurraParaLongeDoDedo() throws InterruptedException {
        int x = jogo.bola.x;
        int y = jogo.bola.y;
        // This touch is 10 px beyond the radius, so it misses: no point is scored, and the ball
        // stays still for 10 frames.
        Celular.tocar(jogo, x + jogo.bola.raio + 10, y);
        Thread.sleep(10 * Tela.QUADRO);
        assertEquals(0, jogo.pontos);
        assertEquals(y, jogo.bola.y);

        // A touch 100 px right of the center, inside the radius, scores and pushes the ball up and
        // to the left, away from the finger.
        Celular.tocar(jogo, x + 100, y);
        assertEquals(1, jogo.pontos);
        assertTrue(esperar(() -> jogo.bola.y < y));
        assertTrue(jogo.bola.x < x);
    }

    @Test
    public void toqueNoArPontuaEBolaPerdidaGuardaRecorde() throws InterruptedException {
        int x = jogo.bola.x;
        int y = jogo.bola.y;
        Celular.tocar(jogo, x, y);
        assertTrue(esperar(() -> jogo.bola.y < y - 100));
        Celular.tocar(jogo, jogo.bola.x, jogo.bola.y);
        assertEquals(2, jogo.pontos);

        // The test treats ignorarmovimento as the sign that the ball was lost. The 2 points become
        // the record, and the ball returns to its starting spot.
        assertTrue(esperar(() -> jogo.movimento.ignorarmovimento));
        assertEquals(2, jogo.recorde);
        assertEquals(0, jogo.pontos);
        assertEquals(x, jogo.bola.x);
        assertEquals(y, jogo.bola.y);
        //parada ate o proximo toque
        Thread.sleep(10 * Tela.QUADRO);
        assertEquals(y, jogo.bola.y);
    }

    @Test
    public void pausaTerminaOLacoENovaSurfaceRecomeca() throws InterruptedException {
        Movimento movimento = jogo.movimento;
        // Stopping removes the surface, so the game thread has ended by the time stop returns.
        app.pause().stop();
        assertFalse(movimento.isAlive());

        app.start().resume();
        assertNotSame(movimento, jogo.movimento);
        assertTrue(jogo.movimento.isAlive());

        //pausada mas ainda visivel (tela dividida): a surface fica e o jogo volta no onResume
        movimento = jogo.movimento;
        // Pausing alone keeps the surface, but the thread still stops, and not at once, so the
        // test waits for it.
        app.pause();
        assertTrue(esperar(() -> !jogo.movimento.isAlive()));
        app.resume();
        assertNotSame(movimento, jogo.movimento);
        int y = jogo.bola.y;
        Celular.tocar(jogo, jogo.bola.x, y);
        assertTrue(esperar(() -> jogo.bola.y < y));
    }

    @Test
    public void girarGuardaRecorde() throws InterruptedException {
        Celular.tocar(jogo, jogo.bola.x, jogo.bola.y);
        // Rotating recreates the activity from its saved state, so the new view keeps the record
        // of 1 from the single touch.
        Celular.girar(app);
        Myview novo = Celular.jogo(app.get());
        assertNotSame(jogo, novo);
        assertEquals(1, novo.recorde);
    }
}
