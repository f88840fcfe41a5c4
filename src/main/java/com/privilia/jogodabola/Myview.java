package com.privilia.jogodabola;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class Myview extends SurfaceView implements SurfaceHolder.Callback {

    //tag com o nome da classe
    private final String TAG = Myview.class.getSimpleName();

    //textos//
    public int pontos;
    public int recorde;

    //classes//
    public Bola bola; //instanciada no onSurfaceCreated
    public Movimento movimento;

    //construtor padrao que inicia o surface//
    public Myview(Context context) {
        //call superclass's constructor
        super(context);

        //pega o surface holder para obter os eventos do surface, instanciar a classe Bola
        getHolder().addCallback(this);

        //faz o quadro focavel para inputar eventos
        setFocusable(true);
    }


    //CALLBACKS//

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    public void surfaceCreated(SurfaceHolder holder) {

		// Width and height are only known once the surface exists, which is why Bola is built here
		// and not in the constructor.
		bola = new Bola(this.getHeight(), this.getWidth(), BitmapFactory.decodeResource(getResources(), R.drawable.bola));
		bola.posicaoinicial();

        movimento = new Movimento(getHolder(), this);
        // parado must be false before start(), otherwise run() skips the loop and the thread ends
        // after the white frame.
        movimento.parado(false);
				    movimento.start();

        // The ball stays still until the first tap that lands on it.
        movimento.ignorarmovimento = true;
    }


    public void surfaceDestroyed(SurfaceHolder holder) {
        // join is retried until it returns uninterrupted. It returns only after parado is set true
        // and the loop ends.
        boolean retry = true;
        while (retry){
            try{
                //espera a thread de movimento terminar
                movimento.join();
                retry = false;
            }
            catch (InterruptedException e){
            }
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
		
		boolean tratado = false;

        switch (event.getAction()) {

			
			//testa se a bola e a posicao do mouse encostam mais ou menos
            case MotionEvent.ACTION_DOWN:
                //se a bolinha ja nao estiver subindo
                if (!bola.subindo) {
                    //verifica se bola esta mais ou menos embaixo do touch
                    if (Math.abs(event.getX() - bola.x) <= bola.raio) {
                        if (Math.abs(event.getY() - bola.y) <= bola.raio) {

                            //atualiza pontos
                            pontos++;
                            //mandou pular
                            bola.subindo = false;
                            //atualiza na view
                            atualizapontos(pontos);
                            //volta a fazer thread de movimento funcionar
                            movimento.ignorarmovimento = false;
                            //coloca velocidade inicial no y da bola
                            bola.vy = -20;
                            //calcula qual sera o proximo destino (topo y da bola)
                            bola.calculadistanciasubida();
                            //calcula distancia lateral desejada para pular
                            bola.calculadistancialateral((int) event.getX());
                        }
                    }
                    tratado = true;
                }
				break;
            default:
                tratado = true;
                break;
        }
        return tratado;
    }

    public void desenhar(Canvas canvas) {
        //se estiver pulando, entao desenha e anda
        //desenha de baixo para cima
        bola.aparecer(canvas,pontos,recorde);
        //calcula velocidade e avanca
        bola.andar();
        //depois de andar verifica se ja passou do limite do chao
        if ((bola.y - (bola.raio*2))> canvas.getHeight()) {
            //se tiver caido, entao chama a perdeu() e sai do funcao desenhar
            perdeu(canvas);
        }
    }

    //desenha tela de perda e zera variaveis
    public void perdeu(Canvas c){
        //nao mudar isso de lugar, tem que ser antes do posicao inicial e do atualiza ponto
        if (pontos > recorde){
            recorde = pontos;
        }
        // atualizapontos(0) never lowers recorde, since it only raises it.
        atualizapontos(0);
        bola.posicaoinicial();
        bola.subindo = false;
        // This redraws the reset ball over the frame already drawn in this call.
        bola.aparecer(c,pontos,recorde);
        //volta para tela inicial e para de desenhar o movimento ate o proximo toque
        movimento.ignorarmovimento = true;
    }

    //atualiza as variaveis de pontos pelo aplicativo
    public void atualizapontos(int novospontos){
        pontos = novospontos;
        // recorde rises as soon as pontos passes it, not only when the ball is lost.
        if (recorde < pontos)
            recorde = pontos;
    }

    public void telabranca(Canvas canvas){
        bola.telabranca(canvas);
    }
}
