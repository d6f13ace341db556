package fr.cyneza.tiw6.tortues.serveur.race;

/**
 * Object représentant l'état d'une tortue à un moment donné.
 * C'est ce qui sera converti en Json.
 */
public class TortueData {

    public TortueData() {}

    public TortueData(int id, long top, long position) {
        this.id = id;
        this.top = top;
        this.position = position;
    }

    /**
     * Public fields become the id, top and position keys in JSON.
     */
    public int id;

    public long top;

    public long position;
}
