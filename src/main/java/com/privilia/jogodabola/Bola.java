package com.privilia.jogodabola;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

//desenha primeiro a tela branca no surface, depois a bola e depois espera o usuario clicar para pular
public class Bola {

    //ATRIBUTOS DA BOLINHA//
    public int larguratela = 0;
    public int alturatela = 0;
    public int x = 1;
    public int y = 1;
    /**
     * vx is recomputed by calculadistancialateral on each accepted tap, so this starting value
     * only matters if andar runs before any tap.
     */
    public int vx = 1;
    /**
     * Negative is upward because screen y grows downward; each frame andar adds efeitogravidade,
     * so the climb slows by 0.8 per frame.
     */
    public double vy = -20;
    public int raio = 5;
    public int destinoy = 0;
    public boolean subindo = false;
    public double efeitogravidade =  0.8;
    private Bitmap bitmap;


    //INICIALIZA ALTURA E LARGURA//
    public Bola(int alturatela, int larguratela, Bitmap bola){
        this.bitmap = bola;
        this.alturatela = alturatela;
        this.larguratela = larguratela;
    }

    //MANDA DESENHAR A BOLA NA TELA//
    public void aparecer(Canvas canvas, int pontos, int recorde){
        canvas.drawColor(Color.WHITE);

        // Size raio*2 makes drawing at (x-raio, y-raio) center the ball on (x, y).
        bitmap = Bitmap.createScaledBitmap(bitmap,(raio*2),(raio*2),true);

        canvas.drawBitmap(bitmap,x-raio,y-raio,null);

      Paint pontuacao = new Paint();
        pontuacao.setColor(Color.rgb(82,172,255));
       pontuacao.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        pontuacao.setTextSize(120);

        //desenha pontuacao segundo seu comprimento
        if (pontos >=10)
        canvas.drawText(String.valueOf(pontos),(float) (larguratela*0.385),120,pontuacao);
        else
            canvas.drawText(String.valueOf(pontos),(float) (larguratela*0.45),120,pontuacao);

        //recorde
        pontuacao.setTextSize(22);
        canvas.drawText("Recorde",(float) (larguratela*0.82),35,pontuacao);

        canvas.drawText(String.valueOf(recorde),(float) (larguratela*0.89),55,pontuacao);
    }

    //DESENHA A TELA BRANCA APENAS QUANDO INICIA A APLICACAO//
    public void telabranca(Canvas canvas){
        canvas.drawColor(Color.WHITE);

        bitmap = Bitmap.createScaledBitmap(bitmap,(raio*2),(raio*2),true);

       canvas.drawBitmap(bitmap,x-raio,y-raio,null);
    }


    //REGISTRA POSICAO INICIAL DA BOLA E ZERA DESTINO Y//
    public void posicaoinicial(){
        // Example: width 1080 gives raio 203 and x 540; with height 1920, y = floor(1920 - 304.5)
        // = 1615.
        raio = (int) Math.floor(larguratela / 5.3);
        x = (int) Math.floor(larguratela / 2);
        y = (int) Math.floor(alturatela - raio*1.5);
        //como o chao eh y maximo, entao para nao cair ja quando iniciar, o y tem que ser altura do chao tirado o raio*1.x

        destinoy = 0;
    }

    //CALCULA ATE QUE Y DEVE IR//
    public void calculadistanciasubida(){
        // Example: y 1615 and raio 203 give destinoy 480. This can go below zero on short screens.
        destinoy = (int) (Math.abs(y)-(raio*5.59));
    }

    //CALCULA DISTANCIA LATERAL//
    public void calculadistancialateral(int mousex){
        // A touch right of center gives a negative vx, pushing the ball away from the finger. For
        // example, 100 px right gives floor(27.7) = 27, so vx = -27.
        vx = (int) Math.floor((mousex - x)/3.6);
        vx = -vx;
    }

    //AVANCA OS DADOS DA BOLA PARA MANDAR DESENHAR//
    public void andar(){
        x += vx;

        //AUMENTA ALTURA
            y = (int) (y + vy);

        //PRONTO PARA CAIR
        vy += efeitogravidade;

        //para a subida
        if ((y - (raio*2.9))<= destinoy){
            // Once the ball's top reaches destinoy, vy flips to positive so it falls.
            subindo = false;
            vy = -vy;
        }

        //TOCOU PAREDE
        if (((x+(raio*1.1))>=larguratela)){
            // Stepping 5 px back before reversing keeps the ball off the wall, so the next frame
            // does not flip vx again.
            x -= 5;
            vx = -vx;
        }

        else
        if (((x-(raio*1.1))<=0)){
            x += 5;
            vx = -vx;
        }
    }
}
