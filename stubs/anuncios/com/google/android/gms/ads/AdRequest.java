// Substituto simples do Google Mobile Ads (servico de anuncios): um pedido vazio.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
