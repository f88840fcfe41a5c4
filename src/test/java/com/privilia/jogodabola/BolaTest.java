package com.privilia.jogodabola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BolaTest {

    @Test
    public void regrasDoVoo() {
        //tela de 1080x1920: raio 203, bola parada em (540, 1615)
        Bola bola = new Bola(1920, 1080, null);
        bola.posicaoinicial();

        //a gravidade freia a subida
        bola.vy = -20;
        bola.andar();
        assertEquals(1595, bola.y);
        assertEquals(-19.2, bola.vy, 1e-9);

        //no topo do pulo a bola passa a cair
        bola.calculadistanciasubida();
        bola.y = bola.destinoy + (int) (bola.raio * 2.9) + 10;
        bola.vy = -20;
        bola.andar();
        assertTrue(bola.vy > 0);

        //as paredes devolvem a bola
        bola.x = 1080 - 230;
        bola.vx = 10;
        bola.andar();
        assertEquals(1080 - 230 + 10 - 5, bola.x);
        assertEquals(-10, bola.vx);

        bola.x = 230;
        bola.vx = -10;
        bola.andar();
        assertEquals(230 - 10 + 5, bola.x);
        assertEquals(10, bola.vx);
    }
}
