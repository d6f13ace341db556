package fr.cyneza.tiw6.tortues.serveur.race;

/**
 * Tortue dont la vitesse ne change pas.
 */
public class TortueReguliere extends Tortue {

    public TortueReguliere(int id, int speed) {
        this.id = id;
        // A one-element array makes every top return the same speed.
        speeds = new int[]{speed};
    }
}
