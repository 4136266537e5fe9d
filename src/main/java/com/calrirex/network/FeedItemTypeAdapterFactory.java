/*
 * Gives Gson a polymorphic adapter for FeedItem: on read it parses each element into a tree, picks
 * Post, Card or Daily from its "object" field, and decodes the tree with that type's own adapter;
 * on write it dispatches on the item's runtime class. The per-type adapters are fetched as
 * delegates that skip this factory, so decoding a concrete Post does not loop back into the
 * dispatcher.
 */
package com.calrirex.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.calrirex.network.model.response.post.Card;
import com.calrirex.network.model.response.post.Daily;
import com.calrirex.network.model.response.post.FeedItem;
import com.calrirex.network.model.response.post.Post;

import java.io.IOException;

public class FeedItemTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson this factory does not handle the type, so only FeedItem and
        // its subtypes get the dispatching adapter.
        if (!FeedItem.class.isAssignableFrom(type.getRawType())) {
            return null;
        }

        final TypeAdapter<JsonElement> jsonElementTypeAdapter = gson.getAdapter(JsonElement.class);
        // getDelegateAdapter skips this factory; a plain getAdapter for Post, itself a FeedItem,
        // would come back here and recurse.
        final TypeAdapter<Post> postTypeAdapter = gson.getDelegateAdapter(this, TypeToken.get(Post.class));
        final TypeAdapter<Card> cardTypeAdapter = gson.getDelegateAdapter(this, TypeToken.get(Card.class));
        final TypeAdapter<Daily> dailyTypeAdapter = gson.getDelegateAdapter(this, TypeToken.get(Daily.class));

        return (TypeAdapter<T>) new FeedItemTypeAdapter(jsonElementTypeAdapter, postTypeAdapter, cardTypeAdapter, dailyTypeAdapter);
    }

    private static class FeedItemTypeAdapter extends TypeAdapter<FeedItem> {

        private final TypeAdapter<JsonElement> jsonElementTypeAdapter;

        private final TypeAdapter<Post> postTypeAdapter;

        private final TypeAdapter<Card> cardTypeAdapter;

        private final TypeAdapter<Daily> dailyTypeAdapter;

        FeedItemTypeAdapter(TypeAdapter<JsonElement> jsonElementTypeAdapter,
                            TypeAdapter<Post> postTypeAdapter,
                            TypeAdapter<Card> cardTypeAdapter,
                            TypeAdapter<Daily> dailyTypeAdapter) {
            this.jsonElementTypeAdapter = jsonElementTypeAdapter;
            this.postTypeAdapter = postTypeAdapter;
            this.cardTypeAdapter = cardTypeAdapter;
            this.dailyTypeAdapter = dailyTypeAdapter;
        }

        @Override
        public void write(final JsonWriter out, final FeedItem item) throws IOException {
            // isAssignableFrom is called on the item's class, so a match needs the item to be
            // exactly Post or a supertype of it; an item of any other class writes nothing.
            if (item.getClass().isAssignableFrom(Post.class)) {
                postTypeAdapter.write(out, (Post) item);
            } else if (item.getClass().isAssignableFrom(Card.class)) {
                cardTypeAdapter.write(out, (Card) item);
            } else if (item.getClass().isAssignableFrom(Daily.class)) {
                dailyTypeAdapter.write(out, (Daily) item);
            }
        }

        @Override
        public FeedItem read(JsonReader in) throws IOException {
            // The whole element is read into a tree first so its fields can be inspected before
            // choosing a decoder; a non-object element such as an array or null makes
            // getAsJsonObject throw.
            final JsonObject jsonObject = jsonElementTypeAdapter.read(in).getAsJsonObject();
            if (!jsonObject.has("object")) {
                return postTypeAdapter.fromJsonTree(jsonObject);
            } else {
                final String type = jsonObject.get("object").getAsString();
                // A card needs both object "card" and a has_acted field; {"object":"card"} without
                // has_acted falls through and is decoded as a Post.
                if ("card".equals(type) && jsonObject.has("has_acted")) {
                    return cardTypeAdapter.fromJsonTree(jsonObject);
                } else if ("daily".equals(type)) {
                    return dailyTypeAdapter.fromJsonTree(jsonObject);
                } else {
                    return postTypeAdapter.fromJsonTree(jsonObject);
                }
            }
        }
    }
}
