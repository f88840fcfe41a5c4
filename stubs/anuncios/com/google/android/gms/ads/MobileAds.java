// Substituto simples do Google Mobile Ads (servico de anuncios): nao contata nada.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String idapp) {}
}
